package unnamed;

import javax.microedition.lcdui.Graphics;

final class LogoutItem extends dc
{

    LogoutItem(String s)
    {
        super(s, 11);
    }

    public final void a(Graphics g, int i, int j)
    {
        bk.a(g, 65, i, j, 3);
    }
}
