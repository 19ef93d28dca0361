package unnamed;

import javax.microedition.lcdui.Graphics;

final class LogoutItem extends MenuItem
{

    LogoutItem(String s)
    {
        super(s, 11);
    }

    public final void paintIcon(Graphics g, int i, int j)
    {
        ImageBank.draw(g, 65, i, j, 3);
    }
}
