/**
 * Anchor class for the shared message icon: the dialogs load "/information-2.png" through it.
 */
public class Pst2Mbox {
}
