package unnamed;

import javax.microedition.lcdui.Graphics;

final class LogoutMenuItem extends dc
{

    LogoutMenuItem(String s)
    {
        super(s, 11);
    }

    public final void a(Graphics g, int i, int j)
    {
        bk.a(g, 65, i, j, 3);
    }
}
