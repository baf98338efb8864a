/*
 * Encodes text as a barcode by picking the writer that matches the requested format and passing
 * the contents, format and hints on to it unchanged. A new writer is created for each call, so no
 * state carries over between encodings. Formats with no case here are rejected before any encoding
 * starts.
 */
package u6;

import B6.CodaBarWriter;
import B6.Code128Writer;
import B6.Code39Writer;
import B6.Code93Writer;
import B6.EAN13Writer;
import B6.EAN8Writer;
import B6.ITFWriter;
import B6.UPCAWriter;
import B6.UPCEWriter;

import C6.PDF417Writer;

import E6.QRCodeWriter;

import I7.AztecWriter;

import T5.DataMatrixWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public final class MultiFormatWriter implements e_2 {
    @Override
    public final BitMatrix a(String contents, BarcodeFormat format, EnumMap hints) {
        e_2 writer;
        switch (format) {
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case PDF_417:
                writer = new PDF417Writer();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case AZTEC:
                writer = new AztecWriter();
                break;
            default:
                // Any format not listed above ends here with IllegalArgumentException, whose
                // message ends with the format's name.
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }
        // The chosen writer receives the same format it was picked for, and its BitMatrix is
        // returned as is; its own errors pass through.
        return writer.a(contents, format, hints);
    }
}
