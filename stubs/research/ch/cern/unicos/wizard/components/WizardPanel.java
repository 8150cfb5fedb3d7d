// Stand-in for the host wizard program: a wizard panel built from the wizard's panel file.
package research.ch.cern.unicos.wizard.components;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import research.ch.cern.unicos.wizard.AWizard;

/**
 * A panel of fields, one row each. The kinds of field: {@code folder} (an editable combo box with
 * Browse), {@code radio} and {@code versions} (a combo box of the resources versions), each with
 * an action command; {@code text} and {@code file} (a text field, with Browse), each bound to a
 * parameter of the configuration.
 */
public class WizardPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final List<Consumer<ActionListener>> actionSources = new ArrayList<>();

    private final List<Consumer<DocumentListener>> documents = new ArrayList<>();

    private final List<Consumer<ItemListener>> itemSources = new ArrayList<>();

    private final Map<JTextField, String> boundFields = new LinkedHashMap<>();

    private final JPanel rows = new JPanel(new GridLayout(0, 1, 0, 4));

    private final ButtonGroup group = new ButtonGroup();

    private boolean dataValid;

    /**
     * Builds the panel described by a {@code panel} element of the panel file.
     *
     * @param panel
     *            the element: its title and its fields.
     */
    public WizardPanel(Element panel) {
        super(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(panel.getAttribute("title")));
        add(rows, BorderLayout.NORTH);
        NodeList fields = panel.getElementsByTagName("*");
        for (int i = 0; i < fields.getLength(); i++) {
            Element field = (Element) fields.item(i);
            String label = field.getAttribute("label");
            String command = field.getAttribute("command");
            switch (field.getTagName()) {
            case "folder":
                JComboBox<String> folder = new JComboBox<>();
                folder.setEditable(true);
                documents.add(((JTextComponent) folder.getEditor().getEditorComponent()).getDocument()::addDocumentListener);
                itemSources.add(folder::addItemListener);
                addRow(label, folder, browse(JFileChooser.DIRECTORIES_ONLY, path -> {
                    folder.addItem(path);
                    folder.setSelectedItem(path);
                }));
                break;
            case "radio":
                JRadioButton radio = new JRadioButton(label);
                radio.setActionCommand(command);
                group.add(radio);
                actionSources.add(radio::addActionListener);
                rows.add(radio);
                break;
            case "versions":
                JComboBox<String> versions = new JComboBox<>(new String[] { AWizard.getWizardManager().getVersionId() });
                versions.setActionCommand(command);
                actionSources.add(versions::addActionListener);
                addRow(label, versions, null);
                break;
            default:
                JTextField text = new JTextField();
                String parameter = field.getAttribute("bind");
                boundFields.put(text, parameter);
                text.getDocument().addDocumentListener(new Edit(() -> {
                    Component.getConfigMapper().setParameter(parameter, text.getText());
                    boolean valid = isDataValid();
                    firePropertyChange("dataValid", dataValid, valid);
                    dataValid = valid;
                }));
                addRow(label, text, field.getTagName().equals("file") ? browse(JFileChooser.FILES_ONLY, text::setText) : null);
            }
        }
        dataValid = isDataValid();
    }

    private void addRow(String label, JComponent field, JButton browse) {
        JPanel row = new JPanel(new BorderLayout(4, 0));
        JLabel name = new JLabel(label);
        name.setLabelFor(field);
        row.add(name, BorderLayout.WEST);
        row.add(field, BorderLayout.CENTER);
        if (browse != null) {
            row.add(browse, BorderLayout.EAST);
        }
        rows.add(row);
    }

    private JButton browse(int mode, Consumer<String> picked) {
        JButton browse = new JButton("Browse...");
        browse.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser(Component.getConfigMapper().getApplicationFolder());
            chooser.setFileSelectionMode(mode);
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                picked.accept(chooser.getSelectedFile().getAbsolutePath());
            }
        });
        return browse;
    }

    /**
     * Adds a listener to the radio buttons and resources version boxes.
     *
     * @param listener
     *            the listener.
     */
    public void addActionListener(ActionListener listener) {
        actionSources.forEach(source -> source.accept(listener));
    }

    /**
     * Adds a listener to the text of the application folder.
     *
     * @param listener
     *            the listener.
     */
    public void addDocumentListener(DocumentListener listener) {
        documents.forEach(source -> source.accept(listener));
    }

    /**
     * Adds a listener to the items picked as the application folder.
     *
     * @param listener
     *            the listener.
     */
    public void addItemListener(ItemListener listener) {
        itemSources.forEach(source -> source.accept(listener));
    }

    /**
     * Shows in each bound field the current value of its parameter.
     */
    public void showParameters() {
        boundFields.forEach((field, parameter) -> field.setText(Component.getConfigMapper().getParameter(parameter)));
    }

    /**
     * Tells whether every bound field is filled.
     *
     * @return whether the panel's data are valid.
     */
    public boolean isDataValid() {
        return boundFields.keySet().stream().noneMatch(field -> field.getText().isEmpty());
    }

    /**
     * Runs one task on every change of a text.
     */
    private static final class Edit implements DocumentListener {

        private final Runnable task;

        Edit(Runnable task) {
            this.task = task;
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            task.run();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            task.run();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            task.run();
        }
    }
}
