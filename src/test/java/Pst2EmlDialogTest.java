/*
 * Exercises Pst2EmlDialog through DialogDriver, building each dialog on the event thread. Before
 * each build, user.home is pointed at a new temporary folder, so the default destinations the
 * dialog shows can be predicted from that folder. The tests check four things: how choices in the
 * output option combo enable or disable the naming combo, the date filter and the browse buttons;
 * how date ranges are added, refused and deleted in the table; that OK demands at least one range
 * while filtering; and that browsing refuses missing folders.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

class Pst2EmlDialogTest {

    /**
     * Shared SimpleDateFormat, which is not thread-safe. Its uses never overlap because onEdt
     * blocks the test thread until the event-thread task returns.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Kept so close() can put user.home back for whatever runs after this test.
     */
    String realHome;
    File home;
    Pst2EmlDialog dialog;
    JDateChooser from;
    JDateChooser to;
    AbstractButton add;
    AbstractButton delete;

    @BeforeEach
    void open() throws Exception {
        // The property is swapped before the dialog is built, because the destination paths
        // asserted later are expected under this folder.
        realHome = System.getProperty("user.home");
        home = DialogDriver.newFolder("home");
        System.setProperty("user.home", home.getAbsolutePath());
        dialog = DialogDriver.onEdt(() -> new Pst2EmlDialog(null, false));
        // The From chooser is added before the To chooser, and Add before Delete.
        List<JDateChooser> choosers = DialogDriver.all(dialog.getContentPane(), JDateChooser.class);
        from = choosers.get(0);
        to = choosers.get(1);
        // get(0) throws if no button shows the image, so a dialog without Add or Delete fails in
        // setup.
        add = DialogDriver.buttons(dialog.getContentPane(), "/add-btn.png").get(0);
        delete = DialogDriver.buttons(dialog.getContentPane(), "/delete-btn.png").get(0);
    }

    @AfterEach
    void close() throws Exception {
        // Disposed on the event thread, like every other Swing call here.
        DialogDriver.onEdt(() -> dialog.dispose());
        System.setProperty("user.home", realHome);
    }

    /**
     * Sets both choosers and presses Add in one event-thread task. A message box opened by Add
     * would block inside invokeAndWait with nobody left to answer it, so only ranges expected to
     * be accepted go through here.
     */
    void addRange(String fromDay, String toDay) throws Exception {
        DialogDriver.onEdt(() -> {
            from.setDate(DAY.parse(fromDay));
            to.setDate(DAY.parse(toDay));
            add.doClick();
            // Returning a value selects the Callable overload, whose call() may throw the checked
            // ParseException from DAY.parse.
            return null;
        });
    }

    @Test
    void outputOptionSwitchesNamingDateFilterAndDestination() throws Exception {
        // With two profile folders present, the destination expected at index 11 lies under the
        // one named with .default.
        File profiles = new File(home, "Library" + File.separator + "Thunderbird" + File.separator + "Profiles");
        assertTrue(new File(profiles, "x1.release").mkdirs());
        assertTrue(new File(profiles, "ab12.default").mkdirs());
        // Expected destination for indexes 8 and 5, built from the swapped home.
        String desktop = home.getAbsolutePath() + File.separator + "Desktop";

        // A range is added first so the switch to index 13 can be seen to empty the table.
        DialogDriver.onEdt(() -> dialog.dateCheckbox.doClick());
        addRange("01-Mar-2020", "05-Mar-2020");
        DialogDriver.onEdt(() -> {
            assertEquals(1, dialog.table.getRowCount());

            // Index 13 is expected to disable naming and the date filter, untick the checkbox and
            // clear the table.
            dialog.saveoptioncomboBox.setSelectedIndex(13);
            assertFalse(dialog.comboBox.isEnabled());
            assertFalse(dialog.dateCheckbox.isEnabled());
            assertFalse(dialog.dateCheckbox.isSelected());
            assertEquals(0, dialog.table.getRowCount());

            // Index 11 is expected to fix the destination inside the profile and lock both browse
            // buttons, while the date filter becomes usable again.
            dialog.saveoptioncomboBox.setSelectedIndex(11);
            assertEquals(new File(profiles, "ab12.default" + File.separator + "Mail" + File.separator
                    + "Local Folders").getPath(), dialog.DestinationtextField.getText());
            assertFalse(dialog.destinationbrowseButton.isEnabled());
            assertFalse(dialog.tempBrowseButton.isEnabled());
            assertTrue(dialog.dateCheckbox.isEnabled());

            dialog.saveoptioncomboBox.setSelectedIndex(8);
            assertEquals(desktop, dialog.DestinationtextField.getText());
            assertFalse(dialog.comboBox.isEnabled());
            assertFalse(dialog.destinationbrowseButton.isEnabled());

            dialog.saveoptioncomboBox.setSelectedIndex(14);
            assertFalse(dialog.comboBox.isEnabled());
            assertFalse(dialog.dateCheckbox.isEnabled());

            // After index 5 every control is usable again, and the destination still reads the
            // desktop path set at index 8.
            dialog.saveoptioncomboBox.setSelectedIndex(5);
            assertTrue(dialog.comboBox.isEnabled());
            assertTrue(dialog.dateCheckbox.isEnabled());
            assertTrue(dialog.destinationbrowseButton.isEnabled());
            assertTrue(dialog.tempBrowseButton.isEnabled());
            assertEquals(desktop, dialog.DestinationtextField.getText());
        });
    }

    @Test
    void dateRangesAreAddedCheckedAndDeleted() throws Exception {
        DialogDriver.onEdt(() -> {
            // Add stays disabled until the filter checkbox is ticked.
            assertFalse(add.isEnabled());
            dialog.dateCheckbox.doClick();
            assertTrue(from.isEnabled());
            assertTrue(to.isEnabled());
            assertTrue(dialog.table.isEnabled());
            assertTrue(add.isEnabled());
            assertTrue(delete.isEnabled());
        });
        addRange("01-Mar-2020", "05-Mar-2020");
        assertEquals("01-Mar-2020", DialogDriver.onEdt(() -> dialog.fromtextField.getText()));
        assertEquals("05-Mar-2020", DialogDriver.onEdt(() -> dialog.TotextField.getText()));
        addRange("10-Apr-2020", "12-Apr-2020");
        addRange("01-May-2020", "02-May-2020");
        assertEquals(3, DialogDriver.onEdt(() -> dialog.table.getRowCount()));

        // The choosers still hold the last range, so Add repeats it. later is used because the
        // refusal opens a modal message box that the test thread must answer.
        DialogDriver.later(() -> add.doClick());
        assertEquals("Duplicate date cannot be added in the table", DialogDriver.answerMessage());
        java.util.Date sameDay = DAY.parse("01-May-2020");
        // A To day equal to the From day is refused, just like one before it.
        DialogDriver.onEdt(() -> to.setDate(sameDay));
        DialogDriver.later(() -> add.doClick());
        assertEquals("Invalid Date, Please add valid date", DialogDriver.answerMessage());
        java.util.Date dayBefore = DAY.parse("30-Apr-2020");
        DialogDriver.onEdt(() -> to.setDate(dayBefore));
        DialogDriver.later(() -> add.doClick());
        assertEquals("Invalid Date, Please add valid date", DialogDriver.answerMessage());
        assertEquals(3, DialogDriver.onEdt(() -> dialog.table.getRowCount()));

        DialogDriver.onEdt(() -> {
            // Rows 0 and 2 are deleted with one press, leaving only the middle range.
            dialog.table.setRowSelectionInterval(0, 0);
            dialog.table.addRowSelectionInterval(2, 2);
            delete.doClick();
            assertEquals(1, dialog.table.getRowCount());
            assertEquals("10-Apr-2020", dialog.table.getValueAt(0, 0));

            // Unticking the filter is expected to clear the table and both day fields, and to
            // disable Add again.
            dialog.dateCheckbox.doClick();
            assertEquals(0, dialog.table.getRowCount());
            assertEquals("", dialog.fromtextField.getText());
            assertEquals("", dialog.TotextField.getText());
            assertFalse(add.isEnabled());
        });
    }

    @Test
    void okNeedsARangeWhenFilteringAndReturnsWholeDays() throws Exception {
        // Shown first, because the test waits for OK to close it.
        DialogDriver.show(dialog);
        AbstractButton ok = DialogDriver.buttons(dialog.getContentPane(), "/apply-btn.png").get(0);
        DialogDriver.onEdt(() -> dialog.dateCheckbox.doClick());
        // Filtering with an empty table must be refused: the dialog stays open and applyflag stays
        // false.
        DialogDriver.later(ok::doClick);
        assertEquals("Please Add date in the table", DialogDriver.answerMessage());
        assertTrue(DialogDriver.onEdt(() -> dialog.isShowing()));
        assertFalse(dialog.applyflag);

        // Ranges are added out of date order; fromList is expected in table order, not sorted.
        addRange("10-Apr-2020", "12-Apr-2020");
        addRange("01-Mar-2020", "05-Mar-2020");
        DialogDriver.onEdt(() -> ok.doClick());
        DialogDriver.waitUntil(() -> !dialog.isShowing());
        assertTrue(dialog.applyflag);
        assertEquals(Arrays.asList(DAY.parse("10-Apr-2020"), DAY.parse("01-Mar-2020")), dialog.fromList);
        // Each To day ends one millisecond before the next day starts.
        assertEquals(Arrays.asList(new java.util.Date(DAY.parse("13-Apr-2020").getTime() - 1),
                new java.util.Date(DAY.parse("06-Mar-2020").getTime() - 1)), dialog.toList);

        // A second dialog, built with true, is closed through Cancel.
        Pst2EmlDialog cancelled = DialogDriver.onEdt(() -> new Pst2EmlDialog(null, true));
        DialogDriver.closeWith(cancelled, "/cancel-btn.png");
        assertFalse(cancelled.applyflag);
    }

    @Test
    void browsingTakesExistingFoldersAndRefusesMissingOnes() throws Exception {
        // One folder serves both fields; browse also tries a missing subfolder of it first.
        File folder = DialogDriver.newFolder("destination");
        DialogDriver.browse(dialog.destinationbrowseButton, dialog.DestinationtextField, folder);
        DialogDriver.browse(dialog.tempBrowseButton, dialog.temppathtextField, folder);
    }
}
