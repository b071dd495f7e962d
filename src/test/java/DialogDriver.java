import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assertions;

/**
 * Drives the option dialogs as a user would: every action runs on the event thread, and the modal
 * message boxes and folder choosers that an action opens are answered from the test thread.
 */
final class DialogDriver {

    private DialogDriver() {
    }

    static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    static <T> T onEdt(Callable<T> query) throws Exception {
        AtomicReference<T> value = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                value.set(query.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return value.get();
    }

    /** Starts an action that opens a modal window; the caller answers that window next. */
    static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    static void show(JDialog dialog) throws Exception {
        later(() -> dialog.setVisible(true));
        waitUntil(() -> dialog.isShowing());
    }

    /** Shows the dialog, presses the button that shows the image, and waits until it closes. */
    static void closeWith(JDialog dialog, String image) throws Exception {
        show(dialog);
        onEdt(() -> buttons(dialog.getContentPane(), image).get(0).doClick());
        waitUntil(() -> !dialog.isShowing());
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the open message box, closes it with OK and returns its message. */
    static String answerMessage() throws Exception {
        JOptionPane pane = waitFor(JOptionPane.class);
        Object message = onEdt(() -> pane.getMessage());
        onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
        waitUntil(() -> !pane.isShowing());
        return String.valueOf(message);
    }

    /** Waits for the open folder chooser and approves the given folder in it. */
    static void chooseFolder(File folder) throws Exception {
        JFileChooser chooser = waitFor(JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(folder);
            chooser.approveSelection();
        });
        waitUntil(() -> !chooser.isShowing());
    }

    /**
     * Browses to a missing folder, which is refused and leaves the field as it was, then to an
     * existing one, which goes into the field.
     */
    static void browse(AbstractButton button, JTextField field, File folder) throws Exception {
        String before = onEdt(() -> field.getText());
        later(button::doClick);
        chooseFolder(new File(folder, "missing"));
        Assertions.assertEquals("Folder doesn't exists!!", answerMessage());
        Assertions.assertEquals(before, onEdt(() -> field.getText()));

        later(button::doClick);
        chooseFolder(folder);
        waitUntil(() -> field.getText().equals(folder.getAbsolutePath()));
    }

    private static <T extends Component> T waitFor(Class<T> type) throws Exception {
        AtomicReference<T> found = new AtomicReference<T>();
        waitUntil(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing()) {
                    List<T> all = all(window, type);
                    if (!all.isEmpty()) {
                        found.set(all.get(0));
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get();
    }

    /** Every component of the type under the root, in the order that they were added. */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    /** The buttons that show the named image, such as "/brows.png", in the order that they were added. */
    static List<AbstractButton> buttons(Container root, String image) {
        List<AbstractButton> found = new ArrayList<AbstractButton>();
        for (AbstractButton button : all(root, AbstractButton.class)) {
            if (button.getIcon() instanceof ImageIcon
                    && String.valueOf(((ImageIcon) button.getIcon()).getDescription()).endsWith(image)) {
                found.add(button);
            }
        }
        return found;
    }

    static File newFolder(String prefix) throws Exception {
        return java.nio.file.Files.createTempDirectory(prefix).toFile();
    }
}
