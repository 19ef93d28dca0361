package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardCountIconItem extends MenuItem
{

    CardCountIconItem(String s)
    {
        super(s, 13);
    }

    public final void a(Graphics g, int i, int j)
    {
        GameAssets.a(g, FarmScreen.T.e <= 0 ? 63 : 64, i, j, 3);
    }
}
