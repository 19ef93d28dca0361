/*
 * Dialog colours and a footer one text line plus 4 pixels tall.
 */
package unnamed;

/** The dialog's look. */
public final class DialogStyle {
    public static final int footerHeight = UiMetrics.lineHeight + 4;
    public static final int background = 0x283C5A, border = 0xD7B7B9;
}
