package converter;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class CONVERTERApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // Runs as the Swing Application Framework's startup phase, so the view is built after the
        // application instance exists; show() also attaches the framework's saved-session handling
        // to the frame.
        show(new CONVERTERView(this));
    }

    /**
     * Left empty: no additional configuration is applied to shown windows.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     *
     * @return the instance of CONVERTERApp
     */
    public static CONVERTERApp getApplication() {
        return Application.getInstance(CONVERTERApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Creates the application instance and calls startup() on the Swing event thread.
        launch(CONVERTERApp.class, args);
    }
}
