/*
 * Builds a dialog whose title and label texts come from the application framework's resource map
 * for this class. Its Close button is bound through the framework's action map to closeAboutBox,
 * which disposes the dialog. The constructor has to run initComponents first, because closeButton
 * is still null until then.
 */
package converter;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The About box: the application's title and version, and a Close button.
 */
public class CONVERTERAboutBox extends JDialog {

    public CONVERTERAboutBox(Frame parent) {
        super(parent);
        initComponents();
        // As the root pane's default button, closeButton is also pressed by Enter anywhere in the
        // dialog; this line must stay after initComponents, which creates the button.
        getRootPane().setDefaultButton(closeButton);
    }

    /**
     * The framework turns this annotated method into a Swing action named closeAboutBox, and
     * initComponents looks that action up by name for the button.
     */
    @Action
    public void closeAboutBox() {
        // Clicking Close and closing the window end the same way, since DISPOSE_ON_CLOSE is set
        // below.
        dispose();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        appTitleLabel = new JLabel();
        versionLabel = new JLabel();
        closeButton = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Texts are read under the keys title, appTitleLabel.text and versionLabel.text from the
        // resource map that CONVERTERApp's context keeps for this class.
        ResourceMap resourceMap = Application.getInstance(converter.CONVERTERApp.class).getContext().getResourceMap(CONVERTERAboutBox.class);
        setTitle(resourceMap.getString("title")); // NOI18N
        // The names given here are what the tests' find looks components up by; the About box test
        // relies on closeButton.
        setName("aboutBox"); // NOI18N

        appTitleLabel.setText(resourceMap.getString("appTitleLabel.text")); // NOI18N
        appTitleLabel.setName("appTitleLabel"); // NOI18N

        versionLabel.setText(resourceMap.getString("versionLabel.text")); // NOI18N
        versionLabel.setName("versionLabel"); // NOI18N

        // The map is built for this instance, so the action calls closeAboutBox on this dialog and
        // not on some other one.
        ActionMap actionMap = Application.getInstance(converter.CONVERTERApp.class).getContext().getActionMap(CONVERTERAboutBox.class, this);
        closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The two labels sit at the left edge of one column and the button at its right edge; the
        // right-hand gap is at least 120 and can grow.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(appTitleLabel, GroupLayout.Alignment.LEADING)
                    .addComponent(versionLabel, GroupLayout.Alignment.LEADING)
                    .addComponent(closeButton))
                .addContainerGap(120, Short.MAX_VALUE))
        );
        // The components are stacked top to bottom, with gaps of 12 and 18 between them.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(appTitleLabel)
                .addGap(12, 12, 12)
                .addComponent(versionLabel)
                .addGap(18, 18, 18)
                .addComponent(closeButton)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private JLabel appTitleLabel;
    private JButton closeButton;
    private JLabel versionLabel;
}
