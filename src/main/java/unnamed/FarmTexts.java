package unnamed;

/** The farm menu's texts. */
public final class FarmTexts {
    public static final String ax = "Số lượng: ", aJ = "Giá trị: ", S = " xu", eM = "Điểm: ", eJ = "Giá: ",
            eK = "Chọn để đổi", eL = "Hết giờ";
}
