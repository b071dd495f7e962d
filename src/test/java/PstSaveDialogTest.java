/*
 * Checks the rules that tie PstSaveDialog's controls together: single versus multiple files, split
 * on or off with its size spinner and unit combo, folder browsing, and the apply flag. Each test
 * builds a fresh dialog on the event thread and disposes of it afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SpinnerNumberModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PstSaveDialogTest {

    PstSaveDialog dialog;

    @BeforeEach
    void open() throws Exception {
        dialog = DialogDriver.onEdt(() -> new PstSaveDialog(null, false));
    }

    @AfterEach
    void close() throws Exception {
        DialogDriver.onEdt(() -> dialog.dispose());
    }

    @Test
    void singleOrMultipleFilesSwitchSplitAndHierarchy() throws Exception {
        DialogDriver.onEdt(() -> {
            // Split is ticked first, so switching to multiple files can be seen to untick it as
            // well as disable it.
            dialog.chckbxMboxSplit.doClick();
            dialog.MultiplemboxfileButton.doClick();
            assertFalse(dialog.chckbxMboxSplit.isEnabled());
            assertFalse(dialog.chckbxMboxSplit.isSelected());
            assertFalse(dialog.spinner.isEnabled());
            assertFalse(dialog.splitcomboBox.isEnabled());
            assertTrue(dialog.heirarchyCheckBox.isEnabled());

            // Hierarchy is ticked before returning to a single file, which must untick and disable
            // it and enable split again.
            dialog.heirarchyCheckBox.doClick();
            dialog.singlemboxfileButton.doClick();
            assertFalse(dialog.heirarchyCheckBox.isEnabled());
            assertFalse(dialog.heirarchyCheckBox.isSelected());
            assertTrue(dialog.chckbxMboxSplit.isEnabled());
        });
    }

    @Test
    void splitTurnsOnSizeAndUnitAndTheUnitResetsTheSize() throws Exception {
        DialogDriver.onEdt(() -> {
            dialog.chckbxMboxSplit.doClick();
            assertTrue(dialog.spinner.isEnabled());
            assertTrue(dialog.splitcomboBox.isEnabled());

            // 800 is set under unit index 0. After the switch to index 1 the model reports value 1
            // with bounds 1 to 2, so the old value does not carry over.
            dialog.spinner.setValue(800);
            dialog.splitcomboBox.setSelectedIndex(1);
            SpinnerNumberModel gb = (SpinnerNumberModel) dialog.spinner.getModel();
            assertEquals(1, gb.getValue());
            assertEquals(1, gb.getMinimum());
            assertEquals(2, gb.getMaximum());

            // Switching back gives 500, not the earlier 800: bounds 500 to 900 in steps of 100.
            dialog.splitcomboBox.setSelectedIndex(0);
            SpinnerNumberModel mb = (SpinnerNumberModel) dialog.spinner.getModel();
            assertEquals(500, mb.getValue());
            assertEquals(500, mb.getMinimum());
            assertEquals(900, mb.getMaximum());
            assertEquals(100, mb.getStepSize());

            dialog.chckbxMboxSplit.doClick();
            assertFalse(dialog.spinner.isEnabled());
            assertFalse(dialog.splitcomboBox.isEnabled());
        });
    }

    @Test
    void browsingTakesExistingFoldersAndRefusesMissingOnes() throws Exception {
        // Two browse buttons in the order they were added: the first serves the destination field,
        // the second the temp field.
        List<AbstractButton> browse = DialogDriver.buttons(dialog.getContentPane(), "/brows.png");
        File folder = DialogDriver.newFolder("destination");
        DialogDriver.browse(browse.get(0), dialog.DestinationtextField, folder);
        DialogDriver.browse(browse.get(1), dialog.temptextField, folder);
    }

    @Test
    void applySetsTheFlagAndCancelLeavesItFalse() throws Exception {
        // Apply must close the dialog and set applyflag.
        DialogDriver.closeWith(dialog, "/apply-btn.png");
        assertTrue(dialog.applyflag);

        PstSaveDialog cancelled = DialogDriver.onEdt(() -> new PstSaveDialog(null, true));
        DialogDriver.closeWith(cancelled, "/cancel-btn.png");
        assertFalse(cancelled.applyflag);
    }
}
