package unnamed;

import javax.microedition.lcdui.Graphics;

final class LogoutMenuItem extends MenuItem
{

    LogoutMenuItem(String s)
    {
        super(s, 11);
    }

    public final void a(Graphics g, int i, int j)
    {
        GameAssets.a(g, 65, i, j, 3);
    }
}
