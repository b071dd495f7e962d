/*
 * Modal Swing dialog that collects mbox output options: one file or many, an optional size-based
 * split, hierarchy keeping, and destination and temp folders. The controls are kept in package
 * fields so a caller can read them once the dialog is gone. Because the dialog is modal,
 * setVisible(true) blocks until one of the buttons calls dispose. applyflag turns true only
 * through the apply button, which lets a caller tell apply apart from cancel or the window close
 * box. Action listeners on the radio buttons and the split checkbox keep the enabled state of the
 * dependent controls consistent with the current choice.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ButtonGroup;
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
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class PstSaveDialog extends JDialog {

	/**
	 * Read-only, so a folder can reach this field only through the browse button; it starts at the
	 * Desktop folder under user.home.
	 */
	JTextField DestinationtextField;
	/**
	 * Starts at the JVM's java.io.tmpdir and, like the destination field, is changed only by its
	 * browse button.
	 */
	JTextField temptextField;
	/**
	 * Enabled only while the multiple-file option is selected; choosing the single-file option
	 * also clears it.
	 */
	JCheckBox heirarchyCheckBox;
	/**
	 * Holds a count that is read together with splitcomboBox: 500–900 when the unit is MB, 1–2
	 * when it is GB.
	 */
	JSpinner spinner;
	JComboBox<String> splitcomboBox;
	JCheckBox chckbxMboxSplit;
	/**
	 * Stays false on cancel or window close; only the apply button sets it before disposing.
	 */
	boolean applyflag = false;
	JRadioButton singlemboxfileButton;
	JRadioButton MultiplemboxfileButton;
	/**
	 * Title shown on the folder-missing error boxes.
	 */
	String messageboxtitle = "Mailbox Tool";



 
	/**
	 * Standalone launcher that builds the dialog on the event thread. The look and feel is set
	 * before construction so the new components pick it up.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JFrame parent = null;
					// Has no effect on modality, because the constructor always passes true to
					// super.
					boolean modal = false;
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					PstSaveDialog dialog = new PstSaveDialog(parent, modal);
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.setLocationRelativeTo(parent);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public PstSaveDialog(JFrame parent, boolean modal) {
		// The modal parameter is not forwarded, so the dialog blocks its caller even when modal is
		// false.
		super(parent, true);
		setResizable(false);
		setTitle("v19.0");
		getContentPane().setBackground(Color.WHITE);
		setBounds(100, 100, 454, 361);
		// With no layout manager, every component below must set its own bounds or it will not be
		// visible.
		getContentPane().setLayout(null);
		{
			JPanel panel_2 = new JPanel();
			panel_2.setBackground(Color.WHITE);
			panel_2.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "",
					TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
			panel_2.setBounds(8, 191, 434, 78);
			getContentPane().add(panel_2);
			panel_2.setLayout(null);
			{
				JLabel lblNewLabel = new JLabel("Destination Path :");
				lblNewLabel.setBounds(10, 15, 102, 21);
				panel_2.add(lblNewLabel);
			}
			{
				JLabel label_1 = new JLabel("Temp Path :");
				label_1.setBounds(10, 47, 102, 20);
				panel_2.add(label_1);
			}
			{
				DestinationtextField = new JTextField();
				DestinationtextField.setBackground(Color.WHITE);
				DestinationtextField.setEditable(false);
				DestinationtextField.setBounds(119, 16, 257, 20);
				panel_2.add(DestinationtextField);
				DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
				DestinationtextField.setColumns(10);
			}
			{
				temptextField = new JTextField();
				temptextField.setBackground(Color.WHITE);
				temptextField.setEditable(false);
				temptextField.setBounds(119, 47, 257, 20);
				panel_2.add(temptextField);
				temptextField.setText(System.getProperty("java.io.tmpdir"));
				temptextField.setColumns(10);
			}
			{
				JButton browseButton = new JButton("");
				browseButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent arg0) {
						browseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));
					}

					@Override
					public void mouseExited(MouseEvent e) {
						browseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
					}
				});
				browseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
				browseButton.setFocusPainted(false);
				browseButton.setContentAreaFilled(false);
				browseButton.setBackground(Color.WHITE);
				browseButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {

						// The chooser always opens at the Desktop, not at the folder the field
						// currently shows.
						JFileChooser fileChooser = new JFileChooser(System.getProperty("user.home") + File.separator + "Desktop");
						fileChooser.setDialogTitle("Specify a file to save");
						fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

						// parent may be null, as it is in main; the chooser is then centred on the
						// screen rather than over a frame.
						int userSelection = fileChooser.showSaveDialog(parent);

						if (userSelection == JFileChooser.APPROVE_OPTION) {
							File fileToSave = fileChooser.getSelectedFile();
							// A name typed into the chooser that does not exist is rejected, and
							// the field keeps its previous value.
							if (!fileToSave.exists()) {

								JOptionPane.showMessageDialog(parent, "Folder doesn't exists!!", messageboxtitle, JOptionPane.ERROR_MESSAGE,
										new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
								return;
							}
							DestinationtextField.setText(fileToSave.getAbsolutePath());
							// Kept non-editable so the field continues to reflect only chosen,
							// existing folders.
							DestinationtextField.setEditable(false);
						}

					}
				});
				browseButton.setBounds(384, 15, 38, 21);
				panel_2.add(browseButton);

			}
			{
				JButton TempbrowseButton = new JButton();
				TempbrowseButton.setBackground(Color.WHITE);
				TempbrowseButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent arg0) {
						TempbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));
					}

					@Override
					public void mouseExited(MouseEvent e) {
						TempbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
					}
				});
				TempbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
				TempbrowseButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						JFileChooser fileChooser = new JFileChooser(System.getProperty("user.home") + File.separator + "Desktop");
						fileChooser.setDialogTitle("Specify a file to save");
						fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

						int userSelection = fileChooser.showSaveDialog(parent);

						if (userSelection == JFileChooser.APPROVE_OPTION) {
							File fileToSave = fileChooser.getSelectedFile();
							// Same existence check as the destination button; a rejected choice
							// leaves the temp path unchanged.
							if (!fileToSave.exists()) {

								JOptionPane.showMessageDialog(parent, "Folder doesn't exists!!", messageboxtitle, JOptionPane.ERROR_MESSAGE,
										new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
								return;
							}
							temptextField.setText(fileToSave.getAbsolutePath());
							temptextField.setEditable(false);
						}

					}
				});
				TempbrowseButton.setBounds(384, 48, 39, 20);
				panel_2.add(TempbrowseButton);

			}
		}
		{
			JPanel panel_1 = new JPanel();
			panel_1.setBackground(Color.WHITE);
			panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "",
					TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
			panel_1.setBounds(8, 61, 434, 124);
			getContentPane().add(panel_1);
			panel_1.setLayout(null);
			{
				ButtonGroup buttongrp = new ButtonGroup();
				{
					 singlemboxfileButton = new JRadioButton("Single Mbox File");
					singlemboxfileButton.setBackground(Color.WHITE);
					
					singlemboxfileButton.addActionListener(new ActionListener() {
						
						@Override
						public void actionPerformed(ActionEvent arg0) {
							// Re-enables the split checkbox but leaves the spinner and combo
							// disabled until that checkbox is ticked again.
							if(singlemboxfileButton.isSelected()) 
							{
								chckbxMboxSplit.setEnabled(true);
								heirarchyCheckBox.setEnabled(false);
								heirarchyCheckBox.setSelected(false);
							}
							
						}
					});
					singlemboxfileButton.setBounds(10, 9, 153, 23);
					// A programmatic setSelected fires no action listener, so the starting states
					// are set explicitly: hierarchy disabled, split checkbox enabled.
					singlemboxfileButton.setSelected(true);
					buttongrp.add(singlemboxfileButton);
					panel_1.add(singlemboxfileButton);
				}
				{
					MultiplemboxfileButton = new JRadioButton("Multiple Mbox File");
					MultiplemboxfileButton.setBackground(Color.WHITE);
					MultiplemboxfileButton
							.addActionListener(new ActionListener() {
								@Override
								public void actionPerformed(ActionEvent e) {
									// Clearing chckbxMboxSplit with setSelected does not run that
									// checkbox's listener, so the spinner and combo are disabled
									// here directly.
									if (MultiplemboxfileButton.isSelected()) {
										chckbxMboxSplit.setEnabled(false);
										chckbxMboxSplit.setSelected(false);
										splitcomboBox.setEnabled(false);
										spinner.setEnabled(false);
										splitcomboBox.setEnabled(false);
										heirarchyCheckBox.setEnabled(true);
									}
								}
							});
					MultiplemboxfileButton.setBounds(262, 9, 144, 23);
					buttongrp.add(MultiplemboxfileButton);
					panel_1.add(MultiplemboxfileButton);
				}
			}

			heirarchyCheckBox = new JCheckBox("Maintain Hierarchy");
			heirarchyCheckBox.setBackground(Color.WHITE);
			heirarchyCheckBox.setBounds(262, 63, 144, 23);
			heirarchyCheckBox.setEnabled(false);
			panel_1.add(heirarchyCheckBox);
			{
				JPanel panel = new JPanel();
				panel.setBackground(Color.WHITE);
				panel.setBounds(10, 54, 153, 55);
				panel_1.add(panel);
				panel.setLayout(null);
				// The title made of spaces leaves a gap in the top border line where the split
				// checkbox sits at y 0.
				panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
						"                        ", TitledBorder.LEADING, TitledBorder.TOP, null,
						new Color(0, 0, 0)));
				{
					splitcomboBox = new JComboBox<String>();
					splitcomboBox.setBounds(82, 24, 46, 20);
					splitcomboBox.addItem("MB");
					splitcomboBox.addItem("GB");
					// "MB" stays selected: the first addItem already selected it, and an Integer
					// that is not in the list leaves a non-editable combo's selection unchanged.
					splitcomboBox.setSelectedItem(0);
					splitcomboBox.setEnabled(false);
					panel.add(splitcomboBox);

					// Registered after the items are added, so construction does not run it; the
					// spinner field is still null at this point and is only built further down.
					splitcomboBox.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent arg0) {
							// Each unit change installs a fresh model and resets the value. For
							// example, with 700 MB showing, switching to GB gives 1 in a range of
							// 1 to 2, and switching back gives 500.
							if (splitcomboBox.getSelectedIndex() == 0) {
								spinner.setEditor(new JSpinner.NumberEditor(spinner));

								SpinnerModel sm = new SpinnerNumberModel(500, 500, 900, 100);
								spinner.setModel(sm);
								spinner.setValue(500);
								// A DefaultEditor shows the value in a non-editable text field, so
								// the size can be changed only through the spinner arrows and
								// stays within the model's range and step.
								spinner.setEditor(new JSpinner.DefaultEditor(spinner));
							} else if (splitcomboBox.getSelectedIndex() == 1) {
								spinner.setEditor(new JSpinner.NumberEditor(spinner));
								SpinnerModel sm = new SpinnerNumberModel(1, 1, 2, 1);
								spinner.setModel(sm);
								spinner.setValue(1);
								spinner.setEditor(new JSpinner.DefaultEditor(spinner));
							}

						}
					});

				}
				{
					// Disabled until the split checkbox is ticked; its model matches the MB range
					// because MB is the starting unit.
					spinner = new JSpinner();
					spinner.setBackground(Color.WHITE);
					spinner.setEnabled(false);
					SpinnerModel sm = new SpinnerNumberModel(500, 500, 900, 100);
					spinner.setModel(sm);
					spinner.setValue(500);
					spinner.setBounds(26, 24, 47, 20);
					spinner.setEditor(new JSpinner.DefaultEditor(spinner));
					panel.add(spinner);
				}
				{
					chckbxMboxSplit = new JCheckBox("Mbox Split :");
					chckbxMboxSplit.setBackground(Color.WHITE);
					chckbxMboxSplit.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							// The spinner and unit combo follow the checkbox, so a split size can
							// be edited only while splitting is requested.
							if (chckbxMboxSplit.isSelected()) {
								spinner.setEnabled(true);
								splitcomboBox.setEnabled(true);
							} else {
								spinner.setEnabled(false);
								splitcomboBox.setEnabled(false);
							}

						}
					});
					chckbxMboxSplit.setBounds(6, 0, 81, 23);
					panel.add(chckbxMboxSplit);
				}
			}

		}
		{
			JButton OkButton = new JButton("");
			OkButton.setFocusPainted(false);
			OkButton.setContentAreaFilled(false);
			OkButton.setBackground(Color.LIGHT_GRAY);
			OkButton.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent arg0) {
					OkButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn-hvr.png")));
				}

				@Override
				public void mouseExited(MouseEvent e) {
					OkButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn.png")));
				}
			});
			OkButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn.png")));
			OkButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Set before dispose so that, when the blocking setVisible returns, the caller
					// already sees true.
					applyflag = true;
					System.out.println("sa" + applyflag);
					// Disposing ends the modal loop and returns control to whoever showed the
					// dialog.
					PstSaveDialog.this.dispose();
				}
			});
			// This button overlaps the bottom image label. With a null layout, components added
			// earlier are painted on top, so the buttons stay visible above that image.
			OkButton.setBounds(125, 289, 78, 29);
			getContentPane().add(OkButton);
		}
		{
			JButton cancelButton = new JButton("");
			cancelButton.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent arg0) {
					cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/cancel-btn-hvr.png")));
				}

				@Override
				public void mouseExited(MouseEvent e) {
					cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/cancel-btn.png")));
				}
			});
			cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/cancel-btn.png")));
			cancelButton.setContentAreaFilled(false);
			cancelButton.setFocusPainted(false);
			cancelButton.setBackground(Color.WHITE);
			cancelButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Closes without touching applyflag, so the caller sees false and can ignore
					// the field values.
					PstSaveDialog.this.dispose();
				}
			});
			cancelButton.setBounds(227, 289, 78, 30);
			getContentPane().add(cancelButton);
		}
		{
			JLabel lblNewLabel_1 = new JLabel("");
			// Header image filling the top 55 pixels, above the first panel at y 61.
			lblNewLabel_1.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/2nd-top.png")));
			lblNewLabel_1.setBounds(0, 0, 450, 55);
			getContentPane().add(lblNewLabel_1);
		}
		{
			JLabel lblNewLabel_2 = new JLabel("");
			lblNewLabel_2.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/bottom.png")));
			// Footer image spanning y 278 to 333 behind the apply and cancel buttons; it is added
			// last so it lies underneath them.
			lblNewLabel_2.setBounds(0, 278, 450, 55);
			getContentPane().add(lblNewLabel_2);
		}
	}
}
