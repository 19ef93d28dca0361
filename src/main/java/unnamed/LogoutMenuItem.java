/*
 * Menu entry that behaves like LogoutItem, with action code 11 and image 65 as its icon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class LogoutMenuItem extends MenuItem
{

    LogoutMenuItem(String text)
    {
        super(text, 11);
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        ImageBank.draw(g, 65, x, y, 3);
    }
}
