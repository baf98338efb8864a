/*
 * Each hint present is parsed and passed to the encoder, and then the contents are encoded at the
 * chosen error-correction level. The result is first read at scale arguments 1 and 4 and rotated
 * if taller than wide. If an integer scale above 1 fits within 200 on both sides, it is read again
 * at that larger scale, keeping the 1:4 ratio. buildMatrix then copies the final array into a bit
 * matrix inside a quiet zone.
 */
package pdf417;

import D6.d_2;

import java.nio.charset.Charset;
import java.util.EnumMap;

import u6.a_2;
import u6.c_2;
import u6.e_2;

import x6.b_2;

/**
 * Writes contents as a PDF417 barcode matrix.
 */
public final class Pdf417Writer implements e_2 {

  private final static int WHITE_SPACE = 30;
  private final static int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

  /**
   * Turns the array a quarter turn clockwise: 2 rows of 3 become 3 rows of 2, and input[0][0]
   * lands at temp[0][1]. The input needs at least one row, and each row is taken to be as long as
   * the first.
   */
  public static byte[][] rotate90(byte[][] input) {
    var temp = new byte[input[0].length][input.length];
    for (var ii = 0; ii < input.length; ii++) {
      var inverseii = input.length - ii - 1;
      for (var jj = 0; jj < input[0].length; jj++) {
        temp[jj][inverseii] = input[ii][jj];
      }
    }
    return temp;
  }

  /**
   * Output size is the image plus twice quietZone on each axis; for example, 10 rows of 50 with
   * quietZone 30 gives 110 wide by 70 high.
   */
  public static b_2 buildMatrix(byte[][] img, int quietZone) {
    var outputWidth = img[0].length + 2 * quietZone;
    var outputHeight = img.length + 2 * quietZone;
    var output = new b_2(outputWidth, outputHeight);
    // clear the matrix
    output.b();

    // rows are written bottom-up, starting above the bottom quiet zone
    for (int inputY = 0, outputY = output.d() - quietZone - 1; inputY < img.length; inputY++, outputY--) {
      // With height 70 and quietZone 30, input row 0 goes to output row 39 and row 9 to row 30, so
      // input rows land in reverse vertical order.
      for (var inputX = 0; inputX < img[0].length; inputX++) {
        // All bits are set to WHITE by default
        if (img[inputY][inputX] == 1) {
          // Only cells equal to 1 are marked; any other byte value leaves the cell untouched.
          output.f(inputX + quietZone, outputY);
        }
      }
    }
    return output;
  }

  @Override
  public b_2 a(String contents, a_2 barcodeType, EnumMap hints) {

    // Any other format is rejected before the hints are read.
    if (barcodeType != a_2.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + barcodeType);
    }

    var errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;
    var margin = WHITE_SPACE;

    var encoder = new D6.e_2();

    // The hints map must not be null, since containsKey is called on it directly. Most values are
    // read through toString, so strings and boxed values both work, but dimensions must already be
    // the expected object.
    if (hints.containsKey(c_2.PDF417_COMPACT)) {
      encoder.d(Boolean.valueOf(hints.get(c_2.PDF417_COMPACT).toString()));
    }

    if (hints.containsKey(c_2.PDF417_COMPACTION)) {
      encoder.e(D6.c_2.valueOf(hints.get(c_2.PDF417_COMPACTION).toString()));
    }

    if (hints.containsKey(c_2.PDF417_DIMENSIONS)) {
      var dimensions = (d_2) hints.get(c_2.PDF417_DIMENSIONS);
      encoder.f(dimensions.a(), dimensions.c(), dimensions.b(), dimensions.d());
    }

    if (hints.containsKey(c_2.MARGIN)) {
      // A non-numeric margin or error-correction value throws NumberFormatException.
      margin = Integer.parseInt(hints.get(c_2.MARGIN).toString());
    }

    if (hints.containsKey(c_2.ERROR_CORRECTION)) {
      errorCorrectionLevel = Integer.parseInt(hints.get(c_2.ERROR_CORRECTION).toString());
    }

    if (hints.containsKey(c_2.CHARACTER_SET)) {
      encoder.g(Charset.forName(hints.get(c_2.CHARACTER_SET).toString()));
    }

    encoder.b(errorCorrectionLevel, contents);

    // Get the result.
    var code = encoder.c();

    var matrixScaleWidth = 1;
    var matrixScaleHeight = 4;

    var aspectRatio = 4;//1:4

    var originalScale = code.b(matrixScaleWidth, matrixScaleHeight);
    var rotated = false;
    // More rows than columns triggers a quarter turn, so the array ends up at least as wide as it
    // is tall.
    if (originalScale[0].length < originalScale.length) {
      originalScale = rotate90(originalScale);
      rotated = true;
    }

    var length = originalScale[0].length;
    var height = originalScale.length;

    // Integer division gives the largest factor that fits 200 on each side: 50 columns and 20 rows
    // give scaleX 4 and scaleY 10, so scale is 4. A width over 200 gives 0.
    var scaleX = 200 / length;
    var scaleY = 200 / height;
    var j = 1;
    var scale = scaleX < scaleY ? scaleX : scaleY;

    // A scale of 1 or less keeps the first reading. Otherwise the encoder result is read again at
    // scale and four times scale, for example 4 and 16, and rotated again if the first reading
    // was, so both readings share one orientation.
    if (scale > j) {
      matrixScaleWidth = scale;
      matrixScaleHeight = scale * aspectRatio;
      var scaledMatrix = encoder.c().b(matrixScaleWidth, matrixScaleHeight);
      if (rotated) {
        scaledMatrix = rotate90(scaledMatrix);
      }
      return buildMatrix(scaledMatrix, margin);
    }
    return buildMatrix(originalScale, margin);

  }

}
