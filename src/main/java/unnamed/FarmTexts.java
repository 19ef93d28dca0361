/*
 * Fixed labels the farm menus join with numbers, such as a price followed by xu.
 */
package unnamed;

/** The farm menu's texts. */
public final class FarmTexts {
    public static final String count = "Số lượng: ", value = "Giá trị: ", xu = " xu", points = "Điểm: ", price = "Giá: ",
            chooseToSwap = "Chọn để đổi", timeUp = "Hết giờ";
}
