package research.ch.cern.unicos.plugins.qps.reverseengineering.wizard;

import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import research.ch.cern.unicos.wizard.WizardStart;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * Drives the wizard as a user would: it starts it as the host does, then finds the components
 * shown by their text or label, types into them and presses them.
 */
final class WizardDriver {

    private WizardDriver() {
    }

    /** Starts the wizard as the host does, and returns it. */
    static Wizard start() throws Exception {
        WizardStart.main(new String[0]);
        return (Wizard) Wizard.getPluginManager();
    }

    static IGenerationModel model() {
        return ((Wizard) Wizard.getPluginManager()).getWizardModel();
    }

    static JFrame window() {
        return (JFrame) ((Wizard) Wizard.getPluginManager()).getWizardGUI();
    }

    static Object currentPanel() {
        return model().getCurrentPanelDescriptor().getPanelDescriptorIdentifier();
    }

    static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /** Finds a shown component of a window, waiting for it up to ten seconds. */
    static <T> T find(Class<T> type, Predicate<T> match) throws Exception {
        for (int tries = 0; tries < 200; tries++, Thread.sleep(50)) {
            Deque<java.awt.Component> todo = new ArrayDeque<>(List.of(Window.getWindows()));
            while (!todo.isEmpty()) {
                java.awt.Component component = todo.pop();
                if (type.isInstance(component) && component.isShowing() && match.test(type.cast(component))) {
                    return type.cast(component);
                }
                if (component instanceof Container) {
                    todo.addAll(List.of(((Container) component).getComponents()));
                }
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " shown");
    }

    static JButton button(String text) throws Exception {
        return find(JButton.class, button -> text.equals(button.getText()));
    }

    static JRadioButton radio(String text) throws Exception {
        return find(JRadioButton.class, radio -> text.equals(radio.getText()));
    }

    /** Finds the field of a label. */
    static java.awt.Component field(String label) throws Exception {
        return find(JLabel.class, name -> label.equals(name.getText())).getLabelFor();
    }

    static JTextComponent folderText() throws Exception {
        return (JTextComponent) ((JComboBox<?>) field("Application folder")).getEditor().getEditorComponent();
    }

    static void type(java.awt.Component field, String text) throws Exception {
        onEdt(() -> ((JTextComponent) field).setText(text));
    }

    static void click(AbstractButton button) throws Exception {
        onEdt(button::doClick);
    }

    /** Presses Back until it is off, on the Introduction panel. */
    static void rewind() throws Exception {
        while (button("< Back").isEnabled()) {
            click(button("< Back"));
        }
    }

    /** Opens an application: its folder, the mode, then Next. */
    static void open(Path application) throws Exception {
        type(folderText(), application.toString());
        click(radio("Reverse engineer the QPS application"));
        click(button("Next >"));
    }

    /** Copies the sample application into a folder. */
    static Path copySample(Path folder) throws Exception {
        Path sample = Paths.get("stubs", "sample");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, folder.resolve(sample.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return folder;
    }
}
