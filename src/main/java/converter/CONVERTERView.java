/*
 * Builds the main window of a Swing Application Framework desktop tool that rewrites the text in
 * the left area (jTextArea1) into the right area (jTextArea2) one char at a time: uppercasing,
 * Georgian letters to Latin and back, and Cyrillic or Latin-1 letters to the same Latin letters.
 * Each button handler splits the input, sends every char through one or more of the static mapping
 * methods, and writes the joined result; jButton8 moves the result back into the input so
 * conversions can be chained. jButton4 instead turns lines of names and "quantity x price = total"
 * entries into INSERT statements for a SQL Server SALES table, asking the database through jTDS
 * for each product's barcode, while Enter in the MOLID field fills in the starting client number.
 * The static kartulizacia flag is read by the Georgian mapping methods: at 0 they also swap seven
 * capital Latin letters with symbol chars. The constructor ties a status bar to the framework's
 * TaskMonitor events.
 */
package converter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.DriverManager;

import javax.swing.ActionMap;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class CONVERTERView extends FrameView {

    /**
     * Sets up the form, then the status bar: a one-shot timer that blanks the message, a repeating
     * timer that animates the busy icon, and a TaskMonitor listener that starts and stops both as
     * background tasks report.
     */
    public CONVERTERView(SingleFrameApplication app) {
        super(app);

        

        // Must run first, because statusMessageLabel, statusAnimationLabel and progressBar are
        // created here and every timer and listener below uses them.
        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Milliseconds a status message stays visible before messageTimer blanks it.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Fires once per start; the restart() call made for each new message pushes the deadline
        // back, so a message always gets the full timeout.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // The array length, 15, sets how many keys are read, from StatusBar.busyIcons[0] to
        // StatusBar.busyIcons[14].
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Advances one frame per tick and wraps with the modulo, so after index 14 the
                // next icon shown is index 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // Stays hidden until a task reports that it started or sends a progress value.
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Events are matched by property name, and any other name is ignored.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // Only resets the animation when it is idle, so a second "started" event while
                    // it runs does not jump back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    // Puts the bar back to its hidden, zero state so the next task starts from an
                    // empty bar.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // A null message blanks the label instead of showing text.
                    String text = (String)(evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // A progress value switches the bar from the indeterminate look set on
                    // "started" to a measured value.
                    int value = (Integer)(evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Bound to aboutMenuItem through the action map under its method name. The dialog is built on
     * first use and kept in aboutBox, so later calls show the same instance, positioned relative
     * to the main frame only when it is created.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = CONVERTERApp.getApplication().getMainFrame();
            aboutBox = new CONVERTERAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        CONVERTERApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jTextField_user = new JTextField();
        jTextField_MOLID = new JTextField();
        jTextField1 = new JTextField();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        JMenuItem exitMenuItem = new JMenuItem();
        JMenu helpMenu = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setLayout(new BorderLayout());

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));

        jPanel1.setName("jPanel1"); // NOI18N
        // Both text-area panels get the same preferred size, so neither area is favoured in the
        // horizontal box of jPanel2.
        jPanel1.setPreferredSize(new Dimension(111, 111));
        jPanel1.setLayout(new BorderLayout());

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTextArea1.setColumns(20);
        ResourceMap resourceMap = Application.getInstance(converter.CONVERTERApp.class).getContext().getResourceMap(CONVERTERView.class);
        // Reads the key of jTextArea2, so both areas always share one font setting.
        jTextArea1.setFont(resourceMap.getFont("jTextArea2.font")); // NOI18N
        jTextArea1.setRows(5);
        jTextArea1.setName("jTextArea1"); // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.add(jPanel1);

        jPanel4.setName("jPanel4"); // NOI18N
        jPanel4.setPreferredSize(new Dimension(111, 111));
        jPanel4.setLayout(new BorderLayout());

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        jTextArea2.setColumns(20);
        jTextArea2.setFont(resourceMap.getFont("jTextArea2.font")); // NOI18N
        jTextArea2.setRows(5);
        jTextArea2.setName("jTextArea2"); // NOI18N
        jScrollPane2.setViewportView(jTextArea2);

        jPanel4.add(jScrollPane2, BorderLayout.CENTER);

        jPanel2.add(jPanel4);

        mainPanel.add(jPanel2, BorderLayout.CENTER);

        jPanel3.setName("jPanel3"); // NOI18N
        jPanel3.setPreferredSize(new Dimension(120, 120));
        // No layout manager: each control below is placed with setBounds on a grid of columns at x
        // 10, 130, 250 and 370 and rows at y 10, 50 and 90, inside this 120-pixel-high strip.
        jPanel3.setLayout(null);

        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1);
        jButton1.setBounds(10, 10, 110, 23);

        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setName("jButton2"); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton2);
        jButton2.setBounds(130, 10, 110, 23);

        jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
        jButton3.setName("jButton3"); // NOI18N
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton3);
        jButton3.setBounds(250, 10, 110, 23);

        jButton4.setText(resourceMap.getString("jButton4.text")); // NOI18N
        jButton4.setName("jButton4"); // NOI18N
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton4);
        jButton4.setBounds(370, 90, 110, 23);

        // Sylfaen is asked for by name; if the system lacks that face, Font falls back to a
        // default one.
        jTextField_user.setFont(new Font("Sylfaen", 0, 11));
        jTextField_user.setText(resourceMap.getString("jTextField_user.text")); // NOI18N
        jTextField_user.setName("jTextField_user"); // NOI18N
        jPanel3.add(jTextField_user);
        jTextField_user.setBounds(10, 90, 110, 21);

        jTextField_MOLID.setText(resourceMap.getString("jTextField_MOLID.text")); // NOI18N
        jTextField_MOLID.setName("jTextField_MOLID"); // NOI18N
        // Pressing Enter in this field fires the action that fills jTextField1 with the next
        // client number.
        jTextField_MOLID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField_MOLIDActionPerformed(evt);
            }
        });
        jPanel3.add(jTextField_MOLID);
        jTextField_MOLID.setBounds(130, 90, 110, 20);

        jTextField1.setText(resourceMap.getString("jTextField1.text")); // NOI18N
        jTextField1.setName("jTextField1"); // NOI18N
        jPanel3.add(jTextField1);
        jTextField1.setBounds(250, 90, 110, 20);

        jButton5.setText(resourceMap.getString("jButton5.text")); // NOI18N
        jButton5.setName("jButton5"); // NOI18N
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton5);
        jButton5.setBounds(370, 50, 110, 23);

        jButton6.setText(resourceMap.getString("jButton6.text")); // NOI18N
        jButton6.setName("jButton6"); // NOI18N
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton6);
        jButton6.setBounds(10, 50, 110, 23);

        jButton7.setText(resourceMap.getString("jButton7.text")); // NOI18N
        jButton7.setName("jButton7"); // NOI18N
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7);
        // Twice the usual width (230), so it covers the second and third columns of the middle
        // row.
        jButton7.setBounds(130, 50, 230, 23);

        jButton8.setText(resourceMap.getString("jButton8.text")); // NOI18N
        jButton8.setName("jButton8"); // NOI18N
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton8);
        jButton8.setBounds(370, 10, 110, 23);

        mainPanel.add(jPanel3, BorderLayout.PAGE_END);

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // Menu actions are looked up by name: "quit" comes from the application framework and
        // "showAboutBox" is the @Action method of this class.
        ActionMap actionMap = Application.getInstance(converter.CONVERTERApp.class).getContext().getActionMap(CONVERTERView.class, this);
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        // Horizontally a stretchable gap pushes the message label left and the progress bar and
        // icon right; vertically all three share a baseline under a 2-pixel separator.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 559, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        // Hands the three parts to FrameView, which places them in the main frame.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }// </editor-fold>//GEN-END:initComponents

/**
 * Uppercases the input into the output. Chars that are ß or in the U+10D0 to U+10FF block are
 * copied as they are, so ß does not become the two letters "SS" that toUpperCase gives it, and
 * Georgian letters keep their form. Example: "aßა" gives "Aßა".
 */
private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    // split("") breaks the text into one-char strings, one per UTF-16 unit; an empty text gives a
    // single empty string, which passes through unchanged.
    String[] chars=jTextArea1.getText().split("");
    StringBuilder result=new StringBuilder("");
    for(int i=0;i<chars.length;i++)
    {
if(chars[i].matches("[\u00df\u10d0-\u10ff]"))
{
    result.append(chars[i]);
}
else
{
result.append(chars[i].toUpperCase());
}
    }
    jTextArea2.setText(result.toString());
}//GEN-LAST:event_jButton1ActionPerformed

private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    String[] chars=jTextArea1.getText().split("");
    StringBuilder result=new StringBuilder("");

    for(int i=0;i<chars.length;i++)
    {

    result.append(  FROMGEO(chars[i]));

    }
jTextArea2.setText(result.toString());
}//GEN-LAST:event_jButton2ActionPerformed

private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
      String[] chars=jTextArea1.getText().split("");
    StringBuilder result=new StringBuilder("");

    for(int i=0;i<chars.length;i++)
    {

    result.append(  TOGEO(chars[i]));

    }
jTextArea2.setText(result.toString());
}//GEN-LAST:event_jButton3ActionPerformed

/**
 * Builds SQL text in the output area; nothing is written to SALES here, and only the barcode
 * lookup queries the database. Lines are filtered and cut to their middle part, joined into
 * alternating name and quantity entries, stored in four parallel arrays by record index, and
 * printed as one INSERT per record followed by one UPDATE.
 */
private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
   
    // Cleared first because the catch in the record loop may write an error note here, and the
    // statements are appended to whatever the area then holds.
    jTextArea2.setText("");
    StringBuffer buffer=new StringBuffer();
    String TXT=jTextArea1.getText();
    // Splits on "\n" only, so a "\r" left at the end of a line stays in it and counts toward its
    // length.
    String[] lines=TXT.split("\n");
    // Each line is checked against the markers in order and the first match blanks it, so it adds
    // nothing to buffer. With "-" at index 1 a line needs at least 12 chars to survive, and with
    // no "-" (indexOf gives -1) at least 10, so both cut points stay in range.
    for(int i=0;i<lines.length;i++)
    {
      // Lines holding any of the following markers, and lines too short for the fixed-width cut
      // below, are discarded.
      if(lines[i].contains("\u00e0\u00dd\u00d2\u00e0\u00d0\u00db\u00e3\u00da\u00d8 \u00e3\u00d6\u00e0\u00e3\u00dc\u00d5\u00d4\u00da\u00e7\u00dd\u00e4\u00d4\u00d1\u00d8"))
      {
          lines[i]="";
      }
      else if(lines[i].contains("************"))
      {
      lines[i]="" ;
      }
       else if(lines[i].contains("==============="))
      {
      lines[i]="" ;
      }
         else if(lines[i].contains("\u00db\u00dd\u00da: "))
      {
      lines[i]="" ;
      }
      else if(lines[i].contains("................."))
      {
      lines[i]="" ;
      }
      else if(lines[i].contains("\u00d9\u00da\u00d8\u00d4\u00dc\u00e2\u00d8\u00e1"))
      {
      lines[i]="" ;
      }
      else if(lines[i].contains("WWW.NLKSFOFT"))
      {
      lines[i]="" ;
      }
      else if(lines[i].length()<lines[i].indexOf("-")+11)
      {
      lines[i]="" ;
      }
      else
      {
          // Keeps the text from 5 chars after the first "-" up to 6 chars before the end. Example:
          // "1-XXXXmilk  ABCDEF" (18 chars) gives "milk  ". Without a "-" the cut starts at index
          // 4. A line too short for both cuts, a blank line included, is discarded above.
          String entry=lines[i].substring(lines[i].indexOf("-")+5,lines[i].length()-6);

          // An entry holding both "x" and "=" counts as a quantity line and is framed by newlines
          // so it splits out alone. Other entries run together, so a name cut across several
          // source lines is joined back up. A name that itself holds "x" and "=" is also treated
          // as a quantity line.
          if(entry.contains("x")&&entry.contains("="))
          {
           buffer.append("\n"+entry+"\n" );
          }
          else
          {
              buffer.append(entry );
          }
      }
    }
    // Example: pieces "Milk " and "2 x 1.50 = 3.00" build "Milk \n2 x 1.50 = 3.00\n", which splits
    // into two entries because split drops the trailing empty string; SIZ is then 2 and one record
    // slot is made.
    String [] entries=buffer.toString().split("\n");
     int SIZ=entries.length;
    // Sized for strictly alternating name and quantity entries: SIZ/2 slots each, rounded down.
    // More quantity lines than that make a store throw an index error, which the catch below
    // reports, and the remaining entries are still read.
    String[] NAME=new String[SIZ/2];
    String[] QUANT=new String[SIZ/2];
    String[] ITEMPRICE=new String[SIZ/2];
    String[] PRICE=new String[SIZ/2];
  
    String entry="";
    // Index of the record being filled; it advances only when a quantity line is stored, so the
    // name read before a quantity line shares its slot.
    int record=0;
   for(int i=0;i<SIZ;i++)
   {
       try
       {
               entry=entries[i];

          if(entry.contains("x")&&entry.contains("="))
          {
              // Quantity is the text before the first "x" and total the text after the first "=",
              // both with all spaces removed. The unit price between them keeps its spaces. Quotes
              // in all three are doubled, so each stays one SQL string in the INSERT text.
              // Example: "2 x 1.50 = 3.00" gives "2", " 1.50 " and "3.00".
              String raod=entry.substring(0,entry.indexOf("x"));
               raod=raod.replace(" ", "").replace("'", "''");
               String pric=entry.substring(entry.indexOf("x")+1,entry.indexOf("=")).replace("'", "''");
               String jam=entry.substring(entry.indexOf("=")+1,entry.length());
               jam=jam.replace(" ", "").replace("'", "''");
               QUANT[record]=raod;
               ITEMPRICE[record]=pric;
               PRICE[record]=jam;
               record++;
          }
          else
          {
              while(entry.endsWith(" "))
              {
                 
                  entry=entry.substring(0, entry.length()-1);
              }
              // A name is stored under the current record and pairs with the next quantity line,
              // which then advances it. A second name before that quantity line overwrites the
              // first. The empty entry produced by two adjacent quantity lines is stored as an
              // empty name.
              NAME[record]=FROMGEO(FROM_DASY(entry));
          }
       }
       catch(Exception e)
       {
           // Shows the failing entry and the record index reached, replacing any earlier note, so
           // only the last failure stays visible; the loop then goes on with the next entry.
           jTextArea2.setText(entry+"---"+Integer.toString(record));
       }
   }
  // Collects the SQL text; an exception anywhere in the block below ends the rows early and adds
  // its message after the rows already built, without the final UPDATE.
  StringBuffer BUF=new StringBuffer();        
  try
  {
    String KLIENT=jTextField1.getText();
     // The client number starts from the jTextField1 value and grows by 1 before each row, so "41"
     // gives 42, 43 and so on. If the field is not a whole number, parseLong throws on the first
     // row and the error is written in place of the statements. A slot that was never filled
     // prints as the text null.
     for(int i=0;i<NAME.length;i++)
{
   KLIENT=Long.toString(Long.parseLong(KLIENT)+1);
   // Values are joined into the statement text. Names need no quote doubling because FROMGEO
   // removes every apostrophe, QUANT, ITEMPRICE and PRICE were doubled when parsed, and the user
   // field is doubled here. GET_BAR_FROM_NAME opens one connection per row, and a name with no
   // match gives an empty barcode. ITEMPRICE fills both itemprice and REALPRICE; the other columns
   // get fixed literals.
   String QUER= "INSERT INTO ITN_SOFT.dbo.SALES (barcode,prodname,items,weight,itemprice,price,usser,client,magazia,getprice,getvat,clientid,REALPRICE,sellvat,newid)"+
" VALUES("+
"'"+GET_BAR_FROM_NAME(NAME[i])+"'"+
","+
"'"+NAME[i]+"'"+
","+
"'"+QUANT[i]+"'"+
","+
"'0'"+
","+
"'"+ITEMPRICE[i]+"'"+
","+
"'"+PRICE[i]+"'"+
","+
"'"+jTextField_user.getText().replace("'", "''")+"'"+
","+
"'"+KLIENT+"'"+	
","+
"'"+"maRazia"+"'"+
","+
"'0'"+
","+
"'0'"+
","+
"'111111111'"+
","+
"'"+ITEMPRICE[i]+"'"+
","+
"'1'"+
","+
"'1'"+	
")";
BUF.append(QUER+"\n");
}

         // Written once after all INSERTs and has no WHERE clause, so when the script is run it
         // sets newid to id on every row of SALES, not only the new ones.
         BUF.append("update ITN_SOFT.dbo.SALES set newid=id "+"\n");
  }
  catch(Exception e)
  {BUF.append(e+"\n");}
// Appends, so an error note from the record loop appears just before the statements.
jTextArea2.setText(jTextArea2.getText() +BUF.toString());
}//GEN-LAST:event_jButton4ActionPerformed

private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
     try
    {int ch=jTextArea1.getText().charAt(0);
    if (ch>255)
    {
    jTextArea2.setText("3");
    }
    else
    {
        jTextArea2.setText("1");
    }
}

         catch (Exception e)
    {


    }
}//GEN-LAST:event_jButton5ActionPerformed

private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
    String[] chars=jTextArea1.getText().split("");
    StringBuilder result=new StringBuilder("");
    for(int i=0;i<chars.length;i++)
    {
// RUSULIDAN2 splits its argument again, so passing one char at a time gives the same result as
// passing the whole text.
result.append(RUSULIDAN2(chars[i]));
    }
    jTextArea2.setText(result.toString());
}//GEN-LAST:event_jButton6ActionPerformed

private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
    String[] chars=jTextArea1.getText().split("");
    StringBuilder result=new StringBuilder("");
    for(int i=0;i<chars.length;i++)
    {
if(chars[i].matches("[\u00df\u10d0-\u10ff]"))
{
    result.append(chars[i]);
}
else
{
result.append(chars[i].toUpperCase());
}
    }
  chars=result.toString().split("");
result=new StringBuilder("");
     for(int i=0;i<chars.length;i++)
    {

    result.append(  FROMGEO(chars[i]));

    }

     // RUSULIDAN2 comes last, so the capitals it produces, such as "T" for З, are not turned into
     // symbols by FROMGEO2.
     chars=result.toString().split("");
result=new StringBuilder("");
    for(int i=0;i<chars.length;i++)
    {
result.append(RUSULIDAN2(chars[i]));
    }
    jTextArea2.setText(result.toString());
}//GEN-LAST:event_jButton7ActionPerformed

/**
 * Moves the result into the input and clears the result, so another button can work on the
 * converted text.
 */
private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
 jTextArea1.setText(jTextArea2.getText());
 jTextArea2.setText("");
}//GEN-LAST:event_jButton8ActionPerformed

/**
 * Enter in the MOLID field puts the next client number for that MOLID into jTextField1.
 */
private void jTextField_MOLIDActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField_MOLIDActionPerformed
 jTextField1.setText(GETCLIENT(jTextField_MOLID.getText()));
}//GEN-LAST:event_jTextField_MOLIDActionPerformed


  public   String  RUSULIDAN2 (String input)
   {String[]temp=input.split("");
  String stt="";

   for(int i=0;i<temp.length;i++)
  {
  if(temp[i].equals("\u0410"))
  {
   String etri="a";
   stt=stt+etri;
  }
  else
  if(temp[i].equals("\u0411"))
  {
     String etri="b";
   stt=stt+etri;
  }
  else
   if(temp[i].equals("\u0412"))
  {
     String etri="g";
   stt=stt+etri;
  }
    else
   if(temp[i].equals("\u0413"))
  {
     String etri="d";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0414"))
  {
     String etri="e";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0415"))
  {
     String etri="v";
   stt=stt+etri;
  }

   else
   if(temp[i].equals("\u0416"))
  {
     String etri="z";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u0417"))
  {
     String etri="T";
   stt=stt+etri;
  }

      else
   if(temp[i].equals("\u0418"))
  {
     String etri="i";
   stt=stt+etri;
  }

        else
   if(temp[i].equals("\u0419"))
  {
     String etri="k";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u041a"))
  {
     String etri="l";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u041b"))
  {
     String etri="m";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u041c"))
  {
     String etri="n";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u041d"))
  {
     String etri="o";
   stt=stt+etri;
  }

    else
   if(temp[i].equals("\u041e"))
  {
     String etri="p";
   stt=stt+etri;
  }

      else
   if(temp[i].equals("\u041f"))
  {
     String etri="J";
   stt=stt+etri;
  }

    else
   if(temp[i].equals("\u0420"))
  {
     String etri="r";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u0421"))
  {
     String etri="s";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0422"))
  {
     String etri="t";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u0423"))
  {
     String etri="u";
   stt=stt+etri;
  }

       else
   if(temp[i].equals("\u0424"))
  {
     String etri="f";
   stt=stt+etri;
  }

       else
   if(temp[i].equals("\u0425"))
  {
     String etri="q";
   stt=stt+etri;
  }

          else
   if(temp[i].equals("\u0426"))
  {
     String etri="R";
   stt=stt+etri;
  }

            else
   if(temp[i].equals("\u0427"))
  {
     String etri="y";
   stt=stt+etri;
  }

           else
   if(temp[i].equals("\u0428"))
  {
     String etri="S";
   stt=stt+etri;
  }

          else
   if(temp[i].equals("\u0429"))
  {
     String etri="C";
   stt=stt+etri;
  }

        else
   if(temp[i].equals("\u042a"))
  {
     String etri="c";
   stt=stt+etri;
  }

             else
   if(temp[i].equals("\u042b"))
  {
     String etri="Z";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u042c"))
  {
     String etri="w";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u042d"))
  {
     String etri="W";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u042e"))
  {
     String etri="x";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u042f"))
  {
     String etri="j";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0408"))
  {
     String etri="h";
   stt=stt+etri;
  }


   else
   if(temp[i].equals("\u0430"))
  {
   String etri="a";
   stt=stt+etri;
  }
  else
  if(temp[i].equals("\u0431"))
  {
     String etri="b";
   stt=stt+etri;
  }
  else
   if(temp[i].equals("\u0432"))
  {
     String etri="g";
   stt=stt+etri;
  }
    else
   if(temp[i].equals("\u0433"))
  {
     String etri="d";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0434"))
  {
     String etri="e";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0435"))
  {
     String etri="v";
   stt=stt+etri;
  }

   else
   if(temp[i].equals("\u0436"))
  {
     String etri="z";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u0437"))
  {
     String etri="T";
   stt=stt+etri;
  }

      else
   if(temp[i].equals("\u0438"))
  {
     String etri="i";
   stt=stt+etri;
  }

        else
   if(temp[i].equals("\u0439"))
  {
     String etri="k";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u043a"))
  {
     String etri="l";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u043b"))
  {
     String etri="m";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u043c"))
  {
     String etri="n";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u043d"))
  {
     String etri="o";
   stt=stt+etri;
  }

    else
   if(temp[i].equals("\u043e"))
  {
     String etri="p";
   stt=stt+etri;
  }

      else
   if(temp[i].equals("\u043f"))
  {
     String etri="J";
   stt=stt+etri;
  }

    else
   if(temp[i].equals("\u0440"))
  {
     String etri="r";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u0441"))
  {
     String etri="s";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0442"))
  {
     String etri="t";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u0443"))
  {
     String etri="u";
   stt=stt+etri;
  }

       else
   if(temp[i].equals("\u0444"))
  {
     String etri="f";
   stt=stt+etri;
  }

       else
   if(temp[i].equals("\u0445"))
  {
     String etri="q";
   stt=stt+etri;
  }

          else
   if(temp[i].equals("\u0446"))
  {
     String etri="R";
   stt=stt+etri;
  }

            else
   if(temp[i].equals("\u0447"))
  {
     String etri="y";
   stt=stt+etri;
  }

           else
   if(temp[i].equals("\u0448"))
  {
     String etri="S";
   stt=stt+etri;
  }

          else
   if(temp[i].equals("\u0449"))
  {
     String etri="C";
   stt=stt+etri;
  }

        else
   if(temp[i].equals("\u044a"))
  {
     String etri="c";
   stt=stt+etri;
  }

             else
   if(temp[i].equals("\u044b"))
  {
     String etri="Z";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u044c"))
  {
     String etri="w";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u044d"))
  {
     String etri="W";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u044e"))
  {
     String etri="x";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u044f"))
  {
     String etri="j";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u0458"))
  {
     String etri="h";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u00c0"))
  {
     String etri="a";
   stt=stt+etri;
  }
  else
  if(temp[i].equals("\u00c1"))
  {
     String etri="b";
   stt=stt+etri;
  }
  else
   if(temp[i].equals("\u00c2"))
  {
     String etri="g";
   stt=stt+etri;
  }
    else
   if(temp[i].equals("\u00c3"))
  {
     String etri="d";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u00c4"))
  {
     String etri="e";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u00c5"))
  {
     String etri="v";
   stt=stt+etri;
  }

   else
   if(temp[i].equals("\u00c6"))
  {
     String etri="z";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u00c7"))
  {
     String etri="T";
   stt=stt+etri;
  }

      else
   if(temp[i].equals("\u00c8"))
  {
     String etri="i";
   stt=stt+etri;
  }

        else
   if(temp[i].equals("\u00c9"))
  {
     String etri="k";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u00ca"))
  {
     String etri="l";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u00cb"))
  {
     String etri="m";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u00cc"))
  {
     String etri="n";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u00cd"))
  {
     String etri="o";
   stt=stt+etri;
  }

    else
   if(temp[i].equals("\u00ce"))
  {
     String etri="p";
   stt=stt+etri;
  }

      else
   if(temp[i].equals("\u00cf"))
  {
     String etri="J";
   stt=stt+etri;
  }

    else
   if(temp[i].equals("\u00d0"))
  {
     String etri="r";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u00d1"))
  {
     String etri="s";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u00d2"))
  {
     String etri="t";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u00d3"))
  {
     String etri="u";
   stt=stt+etri;
  }

       else
   if(temp[i].equals("\u00d4"))
  {
     String etri="f";
   stt=stt+etri;
  }

       else
   if(temp[i].equals("\u00d5"))
  {
     String etri="q";
   stt=stt+etri;
  }

          else
   if(temp[i].equals("\u00d6"))
  {
     String etri="R";
   stt=stt+etri;
  }

            else
   if(temp[i].equals("\u00d7"))
  {
     String etri="y";
   stt=stt+etri;
  }

           else
   if(temp[i].equals("\u00d8"))
  {
     String etri="S";
   stt=stt+etri;
  }

          else
   if(temp[i].equals("\u00d9"))
  {
     String etri="C";
   stt=stt+etri;
  }

        else
   if(temp[i].equals("\u00da"))
  {
     String etri="c";
   stt=stt+etri;
  }

             else
   if(temp[i].equals("\u00db"))
  {
     String etri="Z";
   stt=stt+etri;
  }

     else
   if(temp[i].equals("\u00dc"))
  {
     String etri="w";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u00dd"))
  {
     String etri="W";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u00de"))
  {
     String etri="x";
   stt=stt+etri;
  }

 else
   if(temp[i].equals("\u00df"))
  {
     String etri="j";
   stt=stt+etri;
  }

  else
   if(temp[i].equals("\u00bc"))
  {
     String etri="h";
   stt=stt+etri;
  }
else

     stt=stt+temp[i];
  }
   // Digits, spaces, ASCII letters and any other char outside the table reach the result
   // unchanged.
   return stt;
   }


 

  /**
   * Returns the barcode for an exact product name, or the last one read when several rows match. A
   * new connection is opened on every call and closed before it returns. If the driver or
   * connection fails, connection stays null, prepareStatement throws inside the try, and "" is
   * returned.
   */
  public String GET_BAR_FROM_NAME(String prodname)
{
        // Stays "" unless a row is read.
        String barcode="";
		     // Declare the JDBC objects.
String     driverName = "net.sourceforge.jtds.jdbc.Driver";
String     serverName = "localhost";
String     portAndDatabase = "1433/ITN_SOFT";
String     mydatabase = serverName+":"+portAndDatabase;
String     url = "jdbc:jtds:sqlserver://" + mydatabase;
// Credentials come from the environment: ITN_SOFT_USER defaults to "sa", and an unset
// ITN_SOFT_PASSWORD passes null to DriverManager.
String   username = System.getenv().getOrDefault("ITN_SOFT_USER", "sa");
String password = System.getenv("ITN_SOFT_PASSWORD");
java.sql.Connection connection = null;
  try
         {
         Class.forName(driverName);
         connection = DriverManager.getConnection(url, username, password);
            } catch (ClassNotFoundException e) { }
         catch (Exception e) { }

   
// A null resource is allowed in try-with-resources, so a failed connection gets as far as the
// prepareStatement call; the bound parameter means the name needs no quote handling here.
try(java.sql.Connection con=connection)
{java.sql.PreparedStatement stmt = connection.prepareStatement("select  barcode from dbo.products where prodname=?");
                    stmt.setString(1, prodname);
                    java.sql.ResultSet rs = stmt.executeQuery();
					// The query has no ORDER BY, so with several matches the barcode kept depends
					// on the row order the server returns.
					while (rs.next()) {
   barcode=rs.getString("barcode");
}
}
catch(Exception e)
{}
return barcode;
}
  
  /**
   * Works out the next client number for MOLID from the client stored in the SALES row with the
   * highest ID. The connection is set up the same way as in GET_BAR_FROM_NAME: same URL, same
   * environment credentials, and a failure leaves connection null.
   */
  public  String  GETCLIENT(String MOLID)
{
    
		     // Declare the JDBC objects.
String     driverName = "net.sourceforge.jtds.jdbc.Driver";
String     serverName = "localhost";
String     portAndDatabase = "1433/ITN_SOFT";
String     mydatabase = serverName+":"+portAndDatabase;
String     url = "jdbc:jtds:sqlserver://" + mydatabase;
String   username = System.getenv().getOrDefault("ITN_SOFT_USER", "sa");
String password = System.getenv("ITN_SOFT_PASSWORD");
       
java.sql.Connection connection = null;
  try
         {
         Class.forName(driverName);
         connection = DriverManager.getConnection(url, username, password);
            } catch (ClassNotFoundException e) { }
         catch (Exception e) { }



      long clientNumber=0;
       String  cl="0";
       try(java.sql.Connection con=connection)
     {
     java.sql.Statement stmt = connection.createStatement();
                  // At most one row comes back, so the loop body runs zero or one time.
                  java.sql.ResultSet rs = stmt.executeQuery("select top 1 client from dbo.SALES order by ID desc");
                                      while (rs.next()) {
               cl=rs.getString("client");
                  clientNumber=Long.parseLong(cl);
                           // Below 100000000 the stored client has no MOLID prefix yet, so MOLID
                           // is put in front of an 8-digit field: MOLID "3" and client "57" give
                           // 300000057, then 300000058 after the +1.
                           if(clientNumber<100000000)
                                 {
                                 // If MOLID is not a whole number, parseLong throws and the stored
                                 // client is returned as read, without the +1; a MOLID large
                                 // enough to overflow long wraps without an error.
                                 clientNumber=Long.parseLong(MOLID)*100000000+clientNumber;
                                 cl=Long.toString(clientNumber);
                             }
                            else
                                 {
                                  // A client of 100000000 or more already carries a prefix, so
                                  // only its last 8 digits are kept and MOLID replaces the rest:
                                  // MOLID "3" and client "512345678" give "312345678", then
                                  // 312345679.
                                  cl=MOLID+cl.substring(cl.length()-8,cl.length());

                               }
                                   // Runs after both branches; if the text built from MOLID is not
                                   // a number, parseLong throws and cl is returned as that text,
                                   // without the +1.
                                   cl=Long.toString(Long.parseLong(cl)+1);
                            }
      }
   catch(Exception e)
   {

   }

// Returns "0" when there is no row or the query fails before one is read. A stored client that is
// not a whole number comes back unchanged, and a null client comes back as null.
return cl;
}
  
  
  
  
public static  void INSERT_INFILE_GADAXD(String QUER,String magazz)
{
File dir = new File("C://ITNSOFT");
// mkdir returns false when the directory already exists, so the "not created" message also appears
// on every call after the first.
boolean isDirectoryCreated = dir.mkdir();

 if(isDirectoryCreated) {
            System.out.println("Directory created successfully");
        } else {
            System.out.println("Directory was not created successfully");
        }
try
{
String content="";
 FileReader    fr;
  try {
      fr = new FileReader("C://ITNSOFT//"+magazz+".txt");

      BufferedReader br = new BufferedReader(fr);
      String line = "";


      // line starts as "", so the loop prints one empty line before the first line of the file.
      while(line != null) {
          System.out.println(line);

          line = br.readLine();
          if(line != null){ 
               String new_row="\r\n";
              content=content+line+new_row;

          }
      }
      br.close();
  }
  catch(Exception e)
  {
  }
File file = new File("C://ITNSOFT//"+magazz+".txt");
try {
new FileOutputStream(file).close();
} catch (FileNotFoundException ex) {
System.out.println("Exception : " + ex);
}
String strFilePath = "C://ITNSOFT//"+magazz+".txt";
try {
// Opening without append empties the file, so the old lines must already be held in content.
FileOutputStream fos = new FileOutputStream(strFilePath);
DataOutputStream dos = new DataOutputStream(fos);
 String new_row="\r\n";
dos.writeBytes(content+QUER);
dos.writeBytes(new_row);
fos.close();
   } catch (FileNotFoundException ex) {
System.out.println("FileNotFoundException : " + ex);
}
   catch (IOException ioe) {
System.out.println("IOException : " + ioe);
}
 
}
catch(Exception e)
{}
}

  
   public  static String FROM_DASY(String input)
   {StringBuilder stt=new StringBuilder("");
   try
  {String[]temp=input.split("");

   for(int i=0;i<temp.length;i++)
  {
  if(temp[i].equals("\u00d0"))
  {
   String etri="\u10d0";
   stt.append(etri);
  }
  else
  if(temp[i].equals("\u00d1"))
  {
     String etri="\u10d1";
   stt.append(etri);
  }
  else
   if(temp[i].equals("\u00d2"))
  {
     String etri="\u10d2";
   stt.append(etri);
  }
    else
   if(temp[i].equals("\u00d3"))
  {
     String etri="\u10d3";
   stt.append(etri);
  }

  else
   if(temp[i].equals("\u00d4"))
  {
     String etri="\u10d4";
   stt.append(etri);
  }

  else
   if(temp[i].equals("\u00d5"))
  {
     String etri="\u10d5";
   stt.append(etri);
  }

   else
   if(temp[i].equals("\u00d6"))
  {
     String etri="\u10d6";
   stt.append(etri);
  }

     else
   if(temp[i].equals("\u00d7"))
  {
     String etri="\u10d7";
   stt.append(etri);
  }

      else
   if(temp[i].equals("\u00d8"))
  {
     String etri="\u10d8";
   stt.append(etri);
  }

        else
   if(temp[i].equals("\u00d9"))
  {
     String etri="\u10d9";
   stt.append(etri);
  }

 else
   if(temp[i].equals("\u00da"))
  {
     String etri="\u10da";
   stt.append(etri);
  }

  else
   if(temp[i].equals("\u00db"))
  {
     String etri="\u10db";
   stt.append(etri);
  }

 else
   if(temp[i].equals("\u00dc"))
  {
     String etri="\u10dc";
   stt.append(etri);
  }

     else
   if(temp[i].equals("\u00dd"))
  {
     String etri="\u10dd";
   stt.append(etri);
  }

    else
   if(temp[i].equals("\u00de"))
  {
     String etri="\u10de";
   stt.append(etri);
  }

      else
   if(temp[i].equals("\u00df"))
  {
     String etri="\u10df";
   stt.append(etri);
  }

    else
   if(temp[i].equals("\u00e0"))
  {
     String etri="\u10e0";
   stt.append(etri);
  }

 else
   if(temp[i].equals("\u00e1"))
  {
     String etri="\u10e1";
   stt.append(etri);
  }

  else
   if(temp[i].equals("\u00e2"))
  {
     String etri="\u10e2";
   stt.append(etri);
  }

     else
   if(temp[i].equals("\u00e3"))
  {
     String etri="\u10e3";
   stt.append(etri);
  }

       else
   if(temp[i].equals("\u00e4"))
  {
     String etri="\u10e4";
   stt.append(etri);
  }

       else
   if(temp[i].equals("\u00e5"))
  {
     String etri="\u10e5";
   stt.append(etri);
  }

          else
   if(temp[i].equals("\u00e6"))
  {
     String etri="\u10e6";
   stt.append(etri);
  }

            else
   if(temp[i].equals("\u00e7"))
  {
     String etri="\u10e7";
   stt.append(etri);
  }

           else
   if(temp[i].equals("\u00e8"))
  {
     String etri="\u10e8";
   stt.append(etri);
  }

          else
   if(temp[i].equals("\u00e9"))
  {
     String etri="\u10e9";
   stt.append(etri);
  }

        else
   if(temp[i].equals("\u00ea"))
  {
     String etri="\u10ea";
   stt.append(etri);
  }

             else
   if(temp[i].equals("\u00eb"))
  {
     String etri="\u10eb";
   stt.append(etri);
  }

     else
   if(temp[i].equals("\u00ec"))
  {
     String etri="\u10ec";
   stt.append(etri);
  }

 else
   if(temp[i].equals("\u00ed"))
  {
     String etri="\u10ed";
   stt.append(etri);
  }

 else
   if(temp[i].equals("\u00ee"))
  {
     String etri="\u10ee";
   stt.append(etri);
  }

 else
   if(temp[i].equals("\u00ef"))
  {
     String etri="\u10ef";
   stt.append(etri);
  }

  else
   if(temp[i].equals("\u00f0"))
  {
     String etri="\u10f0";
   stt.append(etri);
  }

  else
   if(temp[i].equals("#"))
  {
     String etri="#";
   stt.append(etri);
  }
  else
   if(temp[i].equals("'"))
  {
     String etri="'";
   stt.append(etri);
  }
  else

     stt.append(temp[i]);
  }
  }
      catch(Exception e)
    {

    }
   String result= stt.toString();
   if(kartulizacia==0)
   {
   result= TOGEO2(result);
   }
   return result;
   }


  
  /**
   * Turns Georgian letters into the Latin letters of its table; "#" becomes "N", apostrophes are
   * removed and other chars are copied. With kartulizacia at 0, FROMGEO2 runs first on the raw
   * input, so capitals already in the text (T, J, R, S, C, Z, W) become symbols while the capitals
   * this table produces stay letters. A null input gives "".
   */
  public static String FROMGEO(String input)
   {
   // Order matters: running FROMGEO2 after the table would also turn the table's own capitals,
   // such as the "T" made from თ, into symbols.
   if(kartulizacia==0)
   {
   input= FROMGEO2(input);
   }

   StringBuilder stt=new StringBuilder("");
  try
  {
      String []temp=input.split("");

   for(int i=0;i<temp.length;i++)
  {
  // Georgian letters are tested in Unicode order, and the Latin outputs match the inputs of
  // TOGEO's table, so TOGEO turns each one back into the same letter.
  if(temp[i].equals("ა"))
  {
   String etri="a";
   stt.append(etri);
  }
  else
  if(temp[i].equals("ბ"))
  {
     String etri="b";
   stt.append(etri);
  }
  else
   if(temp[i].equals("გ"))
  {
     String etri="g";
   stt.append(etri);
  }
    else
   if(temp[i].equals("დ"))
  {
     String etri="d";
   stt.append(etri);
  }

  else
   if(temp[i].equals("ე"))
  {
     String etri="e";
   stt.append(etri);
  }

  else
   if(temp[i].equals("ვ"))
  {
     String etri="v";
   stt.append(etri);
  }

   else
   if(temp[i].equals("ზ"))
  {
     String etri="z";
   stt.append(etri);
  }

     else
   if(temp[i].equals("თ"))
  {
     String etri="T";
   stt.append(etri);
  }

      else
   if(temp[i].equals("ი"))
  {
     String etri="i";
   stt.append(etri);
  }

        else
   if(temp[i].equals("კ"))
  {
     String etri="k";
   stt.append(etri);
  }

 else
   if(temp[i].equals("ლ"))
  {
     String etri="l";
   stt.append(etri);
  }

  else
   if(temp[i].equals("მ"))
  {
     String etri="m";
   stt.append(etri);
  }

 else
   if(temp[i].equals("ნ"))
  {
     String etri="n";
   stt.append(etri);
  }

     else
   if(temp[i].equals("ო"))
  {
     String etri="o";
   stt.append(etri);
  }

    else
   if(temp[i].equals("პ"))
  {
     String etri="p";
   stt.append(etri);
  }

      else
   if(temp[i].equals("ჟ"))
  {
     String etri="J";
   stt.append(etri);
  }

    else
   if(temp[i].equals("რ"))
  {
     String etri="r";
   stt.append(etri);
  }

 else
   if(temp[i].equals("ს"))
  {
     String etri="s";
   stt.append(etri);
  }

  else
   if(temp[i].equals("ტ"))
  {
     String etri="t";
   stt.append(etri);
  }

     else
   if(temp[i].equals("უ"))
  {
     String etri="u";
   stt.append(etri);
  }

       else
   if(temp[i].equals("ფ"))
  {
     String etri="f";
   stt.append(etri);
  }

       else
   if(temp[i].equals("ქ"))
  {
     String etri="q";
   stt.append(etri);
  }

          else
   if(temp[i].equals("ღ"))
  {
     String etri="R";
   stt.append(etri);
  }

            else
   if(temp[i].equals("ყ"))
  {
     String etri="y";
   stt.append(etri);
  }

           else
   if(temp[i].equals("შ"))
  {
     String etri="S";
   stt.append(etri);
  }

          else
   if(temp[i].equals("ჩ"))
  {
     String etri="C";
   stt.append(etri);
  }

        else
   if(temp[i].equals("ც"))
  {
     String etri="c";
   stt.append(etri);
  }

             else
   if(temp[i].equals("ძ"))
  {
     String etri="Z";
   stt.append(etri);
  }

     else
   if(temp[i].equals("წ"))
  {
     String etri="w";
   stt.append(etri);
  }

 else
   if(temp[i].equals("ჭ"))
  {
     String etri="W";
   stt.append(etri);
  }

 else
   if(temp[i].equals("ხ"))
  {
     String etri="x";
   stt.append(etri);
  }

 else
   if(temp[i].equals("ჯ"))
  {
     String etri="j";
   stt.append(etri);
  }

  else
   if(temp[i].equals("ჰ"))
  {
     String etri="h";
   stt.append(etri);
  }
  else
   if(temp[i].equals("#"))
  {
     // Both "#" and an "N" already in the text come out as "N", so they cannot be told apart
     // afterwards.
     String etri="N";
   stt.append(etri);
  }
  else
   if(temp[i].equals("'"))
  {
     // Mapping to "" deletes the apostrophe, so the names jButton4 writes inside quoted SQL text
     // never contain one.
     String etri="";
   stt.append(etri);
  }
  else

     stt.append(temp[i]);
  }

  }
   catch(Exception e)
  {

}

   return stt.toString();
  }




/**
 * Each Latin letter in the table becomes its Georgian letter, with case deciding the letter: "t"
 * gives ტ and "T" gives თ. Letters not listed, such as "A" or "N", are copied. "#" becomes "N" and
 * apostrophes are removed. With kartulizacia at 0, TOGEO2 then turns FROMGEO2 symbols back into
 * capitals. A null input gives "".
 */
public static String TOGEO(String input)
   {StringBuilder stt=new StringBuilder("");
   try
  {String[]temp=input.split("");

   for(int i=0;i<temp.length;i++)
  {
  if(temp[i].equals("a"))
  {
   String etri="ა";
   stt.append(etri);
  }
  else
  if(temp[i].equals("b"))
  {
     String etri="ბ";
   stt.append(etri);
  }
  else
   if(temp[i].equals("g"))
  {
     String etri="გ";
   stt.append(etri);
  }
    else
   if(temp[i].equals("d"))
  {
     String etri="დ";
   stt.append(etri);
  }

  else
   if(temp[i].equals("e"))
  {
     String etri="ე";
   stt.append(etri);
  }

  else
   if(temp[i].equals("v"))
  {
     String etri="ვ";
   stt.append(etri);
  }

   else
   if(temp[i].equals("z"))
  {
     String etri="ზ";
   stt.append(etri);
  }

     else
   if(temp[i].equals("T"))
  {
     String etri="თ";
   stt.append(etri);
  }

      else
   if(temp[i].equals("i"))
  {
     String etri="ი";
   stt.append(etri);
  }

        else
   if(temp[i].equals("k"))
  {
     String etri="კ";
   stt.append(etri);
  }

 else
   if(temp[i].equals("l"))
  {
     String etri="ლ";
   stt.append(etri);
  }

  else
   if(temp[i].equals("m"))
  {
     String etri="მ";
   stt.append(etri);
  }

 else
   if(temp[i].equals("n"))
  {
     String etri="ნ";
   stt.append(etri);
  }

     else
   if(temp[i].equals("o"))
  {
     String etri="ო";
   stt.append(etri);
  }

    else
   if(temp[i].equals("p"))
  {
     String etri="პ";
   stt.append(etri);
  }

      else
   if(temp[i].equals("J"))
  {
     String etri="ჟ";
   stt.append(etri);
  }

    else
   if(temp[i].equals("r"))
  {
     String etri="რ";
   stt.append(etri);
  }

 else
   if(temp[i].equals("s"))
  {
     String etri="ს";
   stt.append(etri);
  }

  else
   if(temp[i].equals("t"))
  {
     String etri="ტ";
   stt.append(etri);
  }

     else
   if(temp[i].equals("u"))
  {
     String etri="უ";
   stt.append(etri);
  }

       else
   if(temp[i].equals("f"))
  {
     String etri="ფ";
   stt.append(etri);
  }

       else
   if(temp[i].equals("q"))
  {
     String etri="ქ";
   stt.append(etri);
  }

          else
   if(temp[i].equals("R"))
  {
     String etri="ღ";
   stt.append(etri);
  }

            else
   if(temp[i].equals("y"))
  {
     String etri="ყ";
   stt.append(etri);
  }

           else
   if(temp[i].equals("S"))
  {
     String etri="შ";
   stt.append(etri);
  }

          else
   if(temp[i].equals("C"))
  {
     String etri="ჩ";
   stt.append(etri);
  }

        else
   if(temp[i].equals("c"))
  {
     String etri="ც";
   stt.append(etri);
  }

             else
   if(temp[i].equals("Z"))
  {
     String etri="ძ";
   stt.append(etri);
  }

     else
   if(temp[i].equals("w"))
  {
     String etri="წ";
   stt.append(etri);
  }

 else
   if(temp[i].equals("W"))
  {
     String etri="ჭ";
   stt.append(etri);
  }

 else
   if(temp[i].equals("x"))
  {
     String etri="ხ";
   stt.append(etri);
  }

 else
   if(temp[i].equals("j"))
  {
     String etri="ჯ";
   stt.append(etri);
  }

  else
   if(temp[i].equals("h"))
  {
     String etri="ჰ";
   stt.append(etri);
  }
   else
   if(temp[i].equals("#"))
  {
     String etri="N";
   stt.append(etri);
  }
  else
   if(temp[i].equals("'"))
  {
     String etri="";
   stt.append(etri);
  }
  else

     stt.append(temp[i]);
  }
  }
      catch(Exception e)
    {

    }
   String result= stt.toString();
   if(kartulizacia==0)
   {
   result= TOGEO2(result);
   }
   return result;
   }

 public static String FROMGEO2(String input)
   {StringBuilder stt=new StringBuilder("");
  try
  {String []temp=input.split("");

   for(int i=0;i<temp.length;i++)
  {
  if(temp[i].equals("T"))
  {
   String etri="\u00a4";
   stt.append(etri);
  }
  else
   if(temp[i].equals("J"))
  {
   String etri="\u00ae";
   stt.append(etri);
  }
  else

   if(temp[i].equals("R"))
  {
   String etri="\u00a6";
   stt.append(etri);
  }

   else
   if(temp[i].equals("S"))
  {
   String etri="\u00a9";
   stt.append(etri);
  }

   else
   if(temp[i].equals("C"))
  {
   String etri="\u00ab";
   stt.append(etri);
  }

   else
   if(temp[i].equals("Z"))
  {
   String etri="\u00ac";
   stt.append(etri);
  }

   else
   if(temp[i].equals("W"))
  {
   String etri="\u00b0";
   stt.append(etri);
  }

  else

     stt.append(temp[i]);
  }

   }
   catch(Exception e)
  {

}

   return stt.toString();
  }



/**
 * Reverse of FROMGEO2. A symbol that was already in the text before FROMGEO2 ran is also turned
 * into its capital, so such a text does not come back unchanged.
 */
public static String TOGEO2(String input)
   {StringBuilder stt=new StringBuilder("");
  try
  {String []temp=input.split("");

   for(int i=0;i<temp.length;i++)
  {
  if(temp[i].equals("\u00a4"))
  {
   String etri="T";
   stt.append(etri);
  }
   else
   if(temp[i].equals("\u00ae"))
  {
   String etri="J";
   stt.append(etri);
  }
  else
   if(temp[i].equals("\u00a6"))
  {
   String etri="R";
   stt.append(etri);
  }

   else
   if(temp[i].equals("\u00a9"))
  {
   String etri="S";
   stt.append(etri);
  }

   else
   if(temp[i].equals("\u00ab"))
  {
   String etri="C";
   stt.append(etri);
  }

   else
   if(temp[i].equals("\u00ac"))
  {
   String etri="Z";
   stt.append(etri);
  }

   else
   if(temp[i].equals("\u00b0"))
  {
   String etri="W";
   stt.append(etri);
  }
  else

     stt.append(temp[i]);
  }
  }
   catch(Exception e)
  {
    }
   // A null input is caught inside the try and gives "".
   return stt.toString();
  }


    /**
     * Shared by every instance and by all the static mapping methods; any value other than 0 turns
     * off the FROMGEO2 and TOGEO2 steps in FROMGEO, TOGEO and FROM_DASY.
     */
    static int kartulizacia = 0;

    /**
     * Button actions: 1 uppercase, 2 Georgian to Latin, 3 Latin to Georgian, 4 SQL text, 5
     * first-char check, 6 Cyrillic and Latin-1 to Latin, 7 the three passes combined, 8 move the
     * result into the input.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Input area; every handler reads from it, and jButton8 fills it from the output.
     */
    private JTextArea jTextArea1;
    /**
     * Output area; most handlers replace its text, jButton4 appends to it after clearing it, and
     * jButton8 empties it.
     */
    private JTextArea jTextArea2;
    /**
     * Starting client number for jButton4; Enter in jTextField_MOLID fills it, and it must hold a
     * whole number when jButton4 runs.
     */
    private JTextField jTextField1;
    private JTextField jTextField_MOLID;
    /**
     * User name written into every INSERT, with apostrophes doubled.
     */
    private JTextField jTextField_user;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    

    
    /**
     * Fires once after the resource timeout and blanks the status message.
     */
    private final Timer messageTimer;
    /**
     * Repeats at the resource rate while a task runs, showing the next busy icon on each tick.
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fifteen animation frames; the length sets both how many resource keys are loaded and the
     * modulo in the animation timer.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Frame shown now; set back to 0 when a task starts while the animation is idle.
     */
    private int busyIconIndex = 0;

    /**
     * Null until the first showAboutBox call, then reused.
     */
    private JDialog aboutBox;
}
