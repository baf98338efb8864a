package u6;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * The base interface for all barcode writers.
 */
public interface e_2 {

    /**
     * Encode a barcode.
     *
     * @param contents The contents to encode in the barcode
     * @param format   The barcode format to generate
     * @param hints    A map of encoding hints to use
     * @return {@link BitMatrix} representing encoded barcode image
     */
    BitMatrix a(String contents, BarcodeFormat format, EnumMap hints);
}
