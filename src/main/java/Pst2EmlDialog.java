/*
 * Builds a modal Swing form that collects export settings: an output option, a file naming choice,
 * optional From/To date ranges, a destination folder and a temp folder. The output option listener
 * enables or disables the other controls by list index, and may fill the destination from a
 * Thunderbird profile lookup. The date checkbox unlocks the choosers, the Add/Delete buttons and
 * the range table, and empties the table each time it toggles. Apply turns the table rows into
 * paired whole-day Date bounds in fromList/toList, sets applyflag and disposes the dialog. Cancel
 * only disposes. All results stay in package-visible fields.
 */
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Every control sits at absolute pixel bounds inside null layouts. Controls kept as fields are the
 * ones the listeners share or whose values must outlive the constructor.
 */
public class Pst2EmlDialog extends JDialog {
    final JPanel contentPanel = new JPanel();
    /**
     * Read-only throughout; its text comes from the Desktop default, the destination browse button
     * or the output option listener.
     */
    JTextField DestinationtextField;
    /**
     * Starts at the JVM temp directory and is changed only through the temp browse button.
     */
    JTextField temppathtextField;
    /**
     * Set to true only by the Apply path once validation passes; Cancel or closing the window
     * leaves it false.
     */
    boolean applyflag = false;
    JTextField fromtextField;
    JTextField TotextField;
    JTable table;
    JCheckBox dateCheckbox;
    JComboBox<String> comboBox;
    JButton destinationbrowseButton;
    /**
     * Parallel lists: entry i of fromList and entry i of toList are the bounds of table row i.
     * Both are rebuilt on every Apply press.
     */
    ArrayList<Date> fromList = new ArrayList<Date>();
    ArrayList<Date> toList = new ArrayList<Date>();
    /**
     * Hold the formatted strings of the range most recently offered to the table by the Add
     * button.
     */
    String from, to;
    /**
     * Shared dd-MMM-yyyy format for table cells and the To field. The Apply handler depends on it,
     * because it appends a time suffix and parses with a longer pattern that begins the same way.
     * Month abbreviations follow the default locale.
     */
    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
    String messageboxtitle = "Mailbox Export Tool";
    /**
     * Its listener switches on item positions, not on the item text, so the order of the addItem
     * calls below is part of the logic.
     */
    JComboBox<String> saveoptioncomboBox;
    JButton tempBrowseButton;

    /**
     * Standalone launch with no owner frame. Any exception during setup is printed, not rethrown.
     */
    public static void main(String[] args) {
        try {
            JFrame parent = null;
            boolean modal = false;
            // The look and feel is set before the dialog is built so its components pick up the
            // system UI delegates.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            Pst2EmlDialog dialog = new Pst2EmlDialog(parent, modal);
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Create the dialog.
     */
    public Pst2EmlDialog(JFrame parent, boolean modal) {
        super(parent, true);
        setResizable(false);
        setTitle(" v19.0");
        setBounds(100, 100, 458, 546);
        getContentPane().setLayout(new BorderLayout());
        contentPanel.setBackground(Color.WHITE);
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        // With a null layout, no child is ever sized or placed automatically; each one needs
        // explicit setBounds.
        contentPanel.setLayout(null);

        // Bottom strip that holds Apply, Cancel and a full-width background image.
        JPanel buttonPane = new JPanel();
        buttonPane.setBounds(0, 468, 454, 55);
        contentPanel.add(buttonPane);
        buttonPane.setLayout(null);

        final JButton okButton = new JButton("");
        okButton.setContentAreaFilled(false);
        okButton.setFocusPainted(false);
        // Swaps in the hover image while the pointer is over the button and restores the normal
        // image when it leaves. Every image button below uses the same pair of listeners.
        okButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                okButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                        .getResource("/apply-btn-hvr.png")));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                okButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                        .getResource("/apply-btn.png")));

            }
        });
        okButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/apply-btn.png")));
        okButton.setOpaque(false);
        // Validates the date ranges when the filter is on, converts them into Date bounds, then
        // marks the dialog applied and closes it.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Same pattern as df plus a time part, so a table cell followed by a time suffix
                // parses in one step.
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss.SSS");
                // Cleared first so the lists reflect only the rows present at this press. With the
                // filter off, they stay empty.
                fromList.clear();
                toList.clear();
                if (dateCheckbox.isSelected()) {
                    // Filter on but no ranges added: show the error and return without setting
                    // applyflag, so the dialog stays open.
                    if (table.getModel().getRowCount() < 1) {
                        JOptionPane
                                .showMessageDialog(
                                        parent,
                                        "Please Add date in the table",
                                        messageboxtitle,
                                        JOptionPane.ERROR_MESSAGE,
                                        new ImageIcon(
                                                Pst2Mbox.class
                                                        .getResource("/information-2.png")));
                        return;

                    }
                    // Reads the cells through the view, which has no sorter, so row order matches
                    // the model.
                    for (int i = 0; i < table.getModel().getRowCount(); i++) {
                        try {
                            // The From day is pinned to its first millisecond, 00:00:00.000.
                            Date frmdate = df2.parse(table.getValueAt(i, 0)
                                    .toString() + " 00:00:00.000");
                            fromList.add(frmdate);
                            // The To day is extended to its last millisecond, 23:59:59.999, so each
                            // range covers whole days on both ends.
                            Date todate = df2.parse(table.getValueAt(i, 1)
                                    .toString() + " 23:59:59.999");
                            toList.add(todate);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Prints each From/To pair to standard output.
                    for (int i = 0; i < fromList.size(); i++) {
                        System.out.println("From::" + fromList.get(i));
                        System.out.println("To::" + toList.get(i));
                    }
                }
                // applyflag is set before dispose, so it is already true once the dialog closes.
                applyflag = true;
                dispose();
            }
        });
        okButton.setBounds(127, 9, 78, 30);
        okButton.setActionCommand("OK");
        buttonPane.add(okButton);
        // Pressing Enter anywhere in the dialog triggers Apply.
        getRootPane().setDefaultButton(okButton);

        final JButton cancelButton = new JButton("");
        cancelButton.setContentAreaFilled(false);
        cancelButton.setFocusPainted(false);
        cancelButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                        .getResource("/cancel-btn-hvr.png")));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                        .getResource("/cancel-btn.png")));

            }
        });
        cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/cancel-btn.png")));
        cancelButton.setOpaque(false);
        // Closes without touching applyflag or the date lists.
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        cancelButton.setBounds(224, 9, 78, 30);
        cancelButton.setActionCommand("Cancel");
        buttonPane.add(cancelButton);

        JLabel lblNewLabel_3 = new JLabel("");
        lblNewLabel_3.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/2nd-bottom.png")));
        lblNewLabel_3.setBounds(0, -3, 454, 55);
        // Added after the buttons. In a null layout, earlier-added children paint on top, so this
        // image sits behind Apply and Cancel.
        buttonPane.add(lblNewLabel_3);

        JPanel panel = new JPanel();
        panel.setBackground(Color.WHITE);
        // Destination folder section.
        panel.setBounds(10, 342, 434, 56);
        panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
                "Select folder path to save files", TitledBorder.LEADING,
                TitledBorder.TOP, null, new Color(0, 0, 0)));
        contentPanel.add(panel);
        panel.setLayout(null);

        DestinationtextField = new JTextField();
        DestinationtextField.setBackground(Color.WHITE);
        DestinationtextField.setBounds(10, 23, 347, 20);
        panel.add(DestinationtextField);
        DestinationtextField.setColumns(10);

        destinationbrowseButton = new JButton();
        destinationbrowseButton.setContentAreaFilled(false);
        destinationbrowseButton.setFocusPainted(false);
        destinationbrowseButton.setBackground(Color.WHITE);
        destinationbrowseButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                destinationbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                destinationbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                        .getResource("/brows.png")));

            }
        });
        // Lets the user pick an existing directory. The chooser opens at the Desktop folder under
        // user.home whatever the field currently shows.
        destinationbrowseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JFileChooser fileChooser = new JFileChooser(System
                        .getProperty("user.home")
                        + File.separator + "Desktop");
                fileChooser.setDialogTitle("Specify a file to save");
                fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

                // The chooser has no parent component, so it is not tied to this dialog's
                // position.
                int userSelection = fileChooser.showSaveDialog(null);

                if (userSelection == JFileChooser.APPROVE_OPTION) {
                    File fileToSave = fileChooser.getSelectedFile();
                    // A typed name for a folder that does not exist is reported and the field
                    // keeps its old value.
                    if (fileToSave.exists() == false) {
                        JOptionPane.showMessageDialog(parent,
                                "Folder doesn't exists!!", messageboxtitle,
                                JOptionPane.ERROR_MESSAGE, new ImageIcon(
                                        Pst2Mbox.class
                                                .getResource("/information-2.png")));
                    } else {
                        DestinationtextField.setText(fileToSave
                                .getAbsolutePath());
                        DestinationtextField.setEditable(false);
                    }
                }
            }
        });
        destinationbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/brows.png")));
        destinationbrowseButton.setBounds(367, 23, 45, 21);
        // Default destination is the Desktop folder under the user's home; only the browse button
        // or the output option listener changes it later.
        DestinationtextField.setText(System.getProperty("user.home")
                + File.separator + "Desktop");
        DestinationtextField.setEditable(false);

        panel.add(destinationbrowseButton);

        JPanel panel_1 = new JPanel();
        panel_1.setBackground(Color.WHITE);
        panel_1.setBounds(10, 404, 434, 56);
        panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Select temp path ",
                TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0,
                0)));
        contentPanel.add(panel_1);
        panel_1.setLayout(null);

        temppathtextField = new JTextField();
        // Defaults to the JVM temporary directory.
        temppathtextField.setText(System.getProperty("java.io.tmpdir"));
        temppathtextField.setEditable(false);
        temppathtextField.setBackground(Color.WHITE);
        temppathtextField.setBounds(10, 19, 348, 20);
        panel_1.add(temppathtextField);
        temppathtextField.setColumns(10);

        tempBrowseButton = new JButton("");
        tempBrowseButton.setContentAreaFilled(false);
        tempBrowseButton.setFocusPainted(false);
        tempBrowseButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                tempBrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                tempBrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                        .getResource("/brows.png")));

            }
        });
        tempBrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/brows.png")));
        tempBrowseButton.setBackground(Color.WHITE);
        // Same flow as the destination browse: choose a directory, reject one that does not exist,
        // and otherwise store its absolute path.
        tempBrowseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JFileChooser fileChooser = new JFileChooser(System
                        .getProperty("user.home")
                        + File.separator + "Desktop");
                fileChooser.setDialogTitle("Specify a file to save");
                fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

                int userSelection = fileChooser.showSaveDialog(null);

                if (userSelection == JFileChooser.APPROVE_OPTION) {
                    File fileToSave = fileChooser.getSelectedFile();
                    if (fileToSave.exists() == false) {
                        JOptionPane.showMessageDialog(parent,
                                "Folder doesn't exists!!", messageboxtitle,
                                JOptionPane.ERROR_MESSAGE, new ImageIcon(
                                        Pst2Mbox.class
                                                .getResource("/information-2.png")));
                    } else {
                        temppathtextField.setText(fileToSave.getAbsolutePath());
                        temppathtextField.setEditable(false);
                    }
                }
            }
        });
        tempBrowseButton.setBounds(368, 19, 45, 21);
        panel_1.add(tempBrowseButton);

        JPanel panel_2 = new JPanel();
        panel_2.setBackground(Color.WHITE);
        panel_2.setBounds(10, 121, 434, 49);
        contentPanel.add(panel_2);
        panel_2.setLayout(null);

        JLabel NameConventionLabel = new JLabel("Naming Convention :");
        NameConventionLabel.setBounds(10, 15, 120, 20);
        panel_2.add(NameConventionLabel);

        // Naming choices. The output option listener disables this box for every option except the
        // first seven.
        comboBox = new JComboBox<String>();
        comboBox.setBackground(Color.WHITE);
        comboBox.addItem("Subject");
        comboBox.addItem("Subject_Date(DD-MM-YYYY)");
        comboBox.addItem("Date(YYYY-MM-DD)_Subject");
        comboBox.addItem("From_Subject_Date(YYYY-MM-DD)");
        comboBox.addItem("Date(DD-MM-YYYY)_From_Subject");
        comboBox.setBounds(138, 15, 274, 20);
        panel_2.add(comboBox);

        JPanel panel_4 = new JPanel();
        panel_4.setBackground(Color.WHITE);
        panel_4.setBounds(10, 181, 434, 155);
        // The title is only spaces, leaving room in the border for the Date Filter checkbox placed
        // at the panel's top edge.
        panel_4.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "                       ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        contentPanel.add(panel_4);
        panel_4.setLayout(null);

        // Declared final because the Add button and checkbox listeners read it.
        final JDateChooser fromdateChooser = new JDateChooser();
        fromdateChooser.getCalendarButton().setHorizontalAlignment(SwingConstants.LEFT);
        fromdateChooser.getCalendarButton().setFocusPainted(false);
        fromdateChooser.getCalendarButton().setContentAreaFilled(false);
        fromdateChooser.setBackground(Color.WHITE);
        fromdateChooser.setOpaque(false);
        fromdateChooser.getCalendarButton().setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/clnd.png")));
        fromdateChooser.getCalendarButton().setBackground(Color.WHITE);
        // Sets the pop-up calendar size; the chooser itself is clipped to its small bounds below,
        // so only the calendar button shows.
        fromdateChooser.getJCalendar().setPreferredSize(new Dimension(250, 200));
        fromdateChooser.setPreferredSize(new Dimension(250, 250));
        fromdateChooser.setMaxSelectableDate(fromdateChooser.getMaxSelectableDate());
        fromdateChooser.getCalendarButton().setBounds(3, 0, 32, 20);
        // Copies each new date into the read-only From field. The Add button uses that field to
        // check whether a date has been chosen.
        fromdateChooser.getDateEditor().addPropertyChangeListener(
                new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        if ("date".equals(e.getPropertyName())) {
                            fromtextField.setText(new SimpleDateFormat(
                                    "dd-MMM-yyyy").format(e.
                                    getNewValue()));
                        }
                    }
                });

        fromdateChooser.setBounds(181, 26, 28, 20);
        panel_4.add(fromdateChooser);
        fromdateChooser.setLayout(null);
        // Stays disabled until the Date Filter checkbox is ticked.
        fromdateChooser.setEnabled(false);

        fromtextField = new JTextField();
        fromtextField.setBackground(Color.WHITE);
        // Non-editable, so it can only be filled through the chooser listener or cleared by the
        // checkbox listener.
        fromtextField.setEditable(false);
        fromtextField.setBounds(76, 26, 109, 20);
        panel_4.add(fromtextField);
        fromtextField.setColumns(10);
        fromtextField.setEnabled(false);

        JLabel lblNewLabel_1 = new JLabel("From :");
        lblNewLabel_1.setBounds(16, 26, 55, 20);
        panel_4.add(lblNewLabel_1);

        TotextField = new JTextField();
        TotextField.setBackground(Color.WHITE);
        TotextField.setEditable(false);
        TotextField.setBounds(272, 26, 109, 20);
        panel_4.add(TotextField);
        TotextField.setColumns(10);
        TotextField.setEnabled(false);

        JDateChooser todateChooser = new JDateChooser();
        todateChooser.getCalendarButton().setHorizontalAlignment(SwingConstants.LEFT);
        todateChooser.setBackground(Color.WHITE);
        todateChooser.getCalendarButton().setContentAreaFilled(false);
        todateChooser.getCalendarButton().setFocusPainted(false);
        todateChooser.getCalendarButton().setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/clnd.png")));
        todateChooser.getCalendarButton().setBackground(Color.WHITE);
        todateChooser.getJCalendar().setPreferredSize(new Dimension(250, 200));
        todateChooser.setPreferredSize(new Dimension(250, 250));
        todateChooser.getCalendarButton().setBounds(0, 0, 34, 20);
        todateChooser.getDateEditor().addPropertyChangeListener(
                new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        if ("date".equals(e.getPropertyName())) {
                            // Uses the shared df, so the text matches the format of the table
                            // cells.
                            TotextField.setText(df.format(e.getNewValue()));
                        }
                    }
                });
        todateChooser.setBounds(381, 26, 28, 20);
        panel_4.add(todateChooser);
        todateChooser.setLayout(null);
        todateChooser.setEnabled(false);

        JLabel lblNewLabel_2 = new JLabel("To :");
        lblNewLabel_2.setBackground(Color.WHITE);
        lblNewLabel_2.setBounds(226, 26, 40, 20);

        panel_4.add(lblNewLabel_2);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(20, 61, 312, 83);
        panel_4.add(scrollPane);

        // Starts empty with two string columns, From and To, each holding dd-MMM-yyyy text.
        Object[][] data = {};
        String cols[] = {"From", "To"};
        DefaultTableModel model = new DefaultTableModel(data, cols) {
        };

        table = new JTable(model);
        table.setFillsViewportHeight(true);
        // Disabled, like the other filter controls, until the checkbox is ticked.
        table.setEnabled(false);
        table.setShowGrid(false);
        table.setFont(new Font("Tahoma", Font.PLAIN, 9));
        table.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(table);

        final JButton addDateButton = new JButton("");
        addDateButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                addDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/add-btn-hvr.png")));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                addDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/add-btn.png")));

            }
        });
        addDateButton.setContentAreaFilled(false);
        addDateButton.setFocusPainted(false);
        addDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/add-btn.png")));
        addDateButton.setBackground(Color.WHITE);
        // Adds the chosen From/To pair as a table row after checking order and duplicates.
        addDateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // If either field is blank, nothing happens and no message is shown.
                if (fromtextField.getText().isEmpty() == false && TotextField.getText().isEmpty() == false) {
                    // Formats the chooser dates directly rather than reading the text fields, so
                    // the cells use df even if the field text came from another formatter.
                    from = df.format(fromdateChooser.getDate());
                    to = df.format(todateChooser.getDate());

                    boolean flag = true;
                    // after is strict, so a To date that is not later than From is rejected with
                    // the invalid-date message.
                    if (todateChooser.getDate().after(fromdateChooser.getDate())) {

                        // Blocks only an exact repeat of both strings. Overlapping or nested
                        // ranges are still accepted.
                        for (int i = 0; i < table.getRowCount(); i++) {
                            String tempFrom = table.getModel().getValueAt(i, 0) + "";
                            String tempTo = table.getModel().getValueAt(i, 1) + "";
                            if (from.equals(tempFrom) && to.equals(tempTo)) {
                                flag = false;
                            }
                        }
                        if (flag) {
                            ((DefaultTableModel) table.getModel()).addRow(
                                    new Object[]{from, to});
                        } else {
                            JOptionPane.showMessageDialog(parent,
                                    "Duplicate date cannot be added in the table",
                                    messageboxtitle, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(
                                            Pst2Mbox.class.getResource("/information-2.png")));
                        }
                    } else {
                        JOptionPane.showMessageDialog(parent,
                                "Invalid Date, Please add valid date",
                                messageboxtitle, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(
                                        Pst2Mbox.class.getResource("/information-2.png")));
                    }
                }
            }
        });
        addDateButton.setBounds(342, 75, 73, 28);
        addDateButton.setEnabled(false);
        panel_4.add(addDateButton);

        final JButton deleteDateButton = new JButton("");
        deleteDateButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                deleteDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/delete-btn-hvr.png")));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                deleteDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/delete-btn.png")));

            }
        });
        deleteDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/delete-btn.png")));
        deleteDateButton.setFocusPainted(false);
        deleteDateButton.setContentAreaFilled(false);
        deleteDateButton.setBackground(Color.WHITE);
        // Removes every selected row in one press.
        deleteDateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DefaultTableModel model = (DefaultTableModel) table.getModel();
                int[] rows = table.getSelectedRows();
                for (int i = 0; i < rows.length; i++) {
                    // getSelectedRows is ascending, and each removal shifts later rows up by one,
                    // so the i-th index is reduced by i. For example, selection [1,3,4] removes 1,
                    // then 3-1=2, then 4-2=2.
                    model.removeRow(rows[i] - i);
                }
            }
        });
        deleteDateButton.setBounds(342, 109, 73, 28);
        deleteDateButton.setEnabled(false);
        panel_4.add(deleteDateButton);

        dateCheckbox = new JCheckBox(" Date Filter :");
        // Fires on both tick and untick. In each case it empties the table and the two date
        // fields, then enables or disables the filter controls together.
        dateCheckbox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

                DefaultTableModel model = (DefaultTableModel) table.getModel();
                // Emptying the rows here means toggling the filter always discards previously
                // added ranges.
                model.setRowCount(0);
                fromtextField.setText("");
                TotextField.setText("");

                if (dateCheckbox.isSelected()) {
                    addDateButton.setEnabled(true);
                    deleteDateButton.setEnabled(true);
                    table.setEnabled(true);
                    fromtextField.setEnabled(true);
                    TotextField.setEnabled(true);
                    fromdateChooser.setEnabled(true);
                    todateChooser.setEnabled(true);
                } else {
                    addDateButton.setEnabled(false);
                    deleteDateButton.setEnabled(false);
                    table.setEnabled(false);
                    fromtextField.setEnabled(false);
                    TotextField.setEnabled(false);
                    fromdateChooser.setEnabled(false);
                    todateChooser.setEnabled(false);
                }
            }
        });
        dateCheckbox.setBackground(Color.WHITE);

        dateCheckbox.setBounds(10, 0, 103, 20);
        panel_4.add(dateCheckbox);

        JPanel panel_3 = new JPanel();
        panel_3.setBackground(Color.WHITE);
        panel_3.setBounds(9, 63, 435, 49);
        panel_3.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        contentPanel.add(panel_3);
        panel_3.setLayout(null);

        JLabel lblNewLabel_4 = new JLabel("Choose Output Option :");
        lblNewLabel_4.setBounds(26, 11, 137, 27);
        panel_3.add(lblNewLabel_4);

        saveoptioncomboBox = new JComboBox<String>();
        saveoptioncomboBox.addItem("Save as EML");
        saveoptioncomboBox.addItem("Save as EMLX");
        saveoptioncomboBox.addItem("Save as MSG");
        saveoptioncomboBox.addItem("Save as HTML");
        saveoptioncomboBox.addItem("Save as MHTML");
        saveoptioncomboBox.addItem("Save as PDF");
        saveoptioncomboBox.addItem("Save as TXT");
        saveoptioncomboBox.addItem("Save to Gmail");
        saveoptioncomboBox.addItem("Save to Yahoo");
        saveoptioncomboBox.addItem("Save to Hotmail");
        saveoptioncomboBox.addItem("Save to IMAP");
        saveoptioncomboBox.addItem("Save to ThunderBird");
        saveoptioncomboBox.addItem("Save to Zimbra");
        saveoptioncomboBox.addItem("Save as ICS");
        saveoptioncomboBox.addItem("Save as VCARD");
        // An ItemListener runs for both the deselected and the newly selected item. The body reads
        // only the current index, so both runs give the same result.
        saveoptioncomboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent arg0) {
                // Index 13 (ICS) and index 14 (VCARD) turn off naming and force the date filter
                // off. The destination text stays as it was.
                if (saveoptioncomboBox.getSelectedIndex() == 13) {
                    comboBox.setEnabled(false);
                    // Unticking here also runs the checkbox listener, which clears any added
                    // ranges and disables the filter controls.
                    dateCheckbox.setSelected(false);
                    dateCheckbox.setEnabled(false);
                    destinationbrowseButton.setEnabled(true);
                    tempBrowseButton.setEnabled(true);
                } else if (saveoptioncomboBox.getSelectedIndex() == 14) {
                    comboBox.setEnabled(false);
                    dateCheckbox.setSelected(false);
                    dateCheckbox.setEnabled(false);
                    destinationbrowseButton.setEnabled(true);
                    tempBrowseButton.setEnabled(true);
                } else if (saveoptioncomboBox.getSelectedIndex() == 11) {
                    dateCheckbox.setEnabled(true);
                    try {
                        String OS = (System.getProperty("os.name")).
                                toLowerCase();
                        comboBox.setEnabled(false);
                        String str = null;
                        // On Windows, profiles are looked up under APPDATA; on every other OS,
                        // under Library inside the user's home.
                        if (OS.contains("windows")) {
                            str = System.getenv("APPDATA") + File.separator + "Thunderbird" + File.separator + "Profiles";
                        } else {
                            str = System.getProperty("user.home") + File.separator + "Library" + File.separator + "Thunderbird" + File.separator + "Profiles";
                        }
                        String defaultfolder = "";
                        if (new File(str).exists()) {
                            // Takes the first directory whose name ends in a default suffix and
                            // appends Mail and Local Folders to its path.
                            for (File fl : new File(str).listFiles()) {
                                if (fl != null) {
                                    if (fl.isDirectory()) {
                                        String filename = fl.getName();
                                        // Text after the last dot, e.g. "abc.default" gives
                                        // "default"; a name with no dot yields the whole name.
                                        String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
                                        String ext = "default";
                                        if (ext.equals(extension)) {
                                            defaultfolder = fl.getName();
                                            str = str + File.separator + defaultfolder + File.separator + "Mail" + File.separator + "Local Folders";
                                            DestinationtextField.setText(str);
                                            break;
                                        } else {
                                            // A non-matching directory blanks the field, but a
                                            // later match still overwrites it. If the folder holds
                                            // no directories at all, the field keeps its earlier
                                            // text.
                                            DestinationtextField.setText("");
                                        }
                                    }
                                }
                            }

                        } else {
                            // No profiles folder: the destination is left blank.
                            DestinationtextField.setText("");
                        }

                    } catch (Exception ep) {
                        // Any failure during the lookup leaves the destination blank.
                        DestinationtextField.setText("");
                    }
                    // Both browse buttons are locked so the located folder cannot be replaced.
                    destinationbrowseButton.setEnabled(false);
                    tempBrowseButton.setEnabled(false);
                } else if (saveoptioncomboBox.getSelectedIndex() == 12) {
                    dateCheckbox.setEnabled(true);
                    comboBox.setEnabled(false);
                    DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
                    destinationbrowseButton.setEnabled(true);
                    tempBrowseButton.setEnabled(true);
                } else if (saveoptioncomboBox.getSelectedIndex() == 7
                        || saveoptioncomboBox.getSelectedIndex() == 8
                        || saveoptioncomboBox.getSelectedIndex() == 9
                        || saveoptioncomboBox.getSelectedIndex() == 10) {
                    dateCheckbox.setEnabled(true);
                    comboBox.setEnabled(false);
                    DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
                    destinationbrowseButton.setEnabled(false);
                    tempBrowseButton.setEnabled(false);
                } else {
                    // Indices 0 to 6, the file formats, re-enable every control and reset the
                    // destination to the Desktop.
                    dateCheckbox.setEnabled(true);
                    comboBox.setEnabled(true);
                    DestinationtextField.setText(System.
                            getProperty("user.home") + File.separator +
                            "Desktop");
                    destinationbrowseButton.setEnabled(true);
                    tempBrowseButton.setEnabled(true);
                }
            }
        });
        saveoptioncomboBox.setBounds(169, 14, 237, 20);
        panel_3.add(saveoptioncomboBox);

        JLabel lblNewLabel = new JLabel("");
        lblNewLabel.setIcon(new ImageIcon(Pst2EmlDialog.class
                .getResource("/2nd-top.png")));
        lblNewLabel.setBounds(0, 0, 454, 55);
        // Added last, so it paints beneath the panels, like the bottom image.
        contentPanel.add(lblNewLabel);
    }
}
