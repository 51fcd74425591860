/*
 * Reads image files with ImageIO, scales, crops or rotates the decoded BufferedImage, and writes
 * the result through writeBufferedImageToDisk, which picks a writer from the target file's
 * extension. File-level resize methods derive a sibling name from base name, suffix and extension,
 * and skip the work when that file already exists. Probing methods obtain an ImageReader from
 * getImageReader and hand it to disposeReader so the underlying stream is closed. Metadata methods
 * use Sanselan's ExifRewriter or a plain decode and re-encode. Most failures are printed or
 * swallowed and surface as null, false or an unchanged File rather than as exceptions.
 */
package com.ralberex.utils;

import com.ralberex.api.entity.media.ImageFilesets;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.activation.MimetypesFileTypeMap;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.imageio.stream.ImageInputStream;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.ImageWriteException;
import org.apache.sanselan.common.byteSources.ByteSource;
import org.apache.sanselan.common.byteSources.ByteSourceFile;
import org.apache.sanselan.formats.jpeg.JpegImageParser;
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;
import org.apache.sanselan.util.IOUtils;
import org.imgscalr.Scalr;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoUtils {

    private static final Logger logger = LoggerFactory.getLogger(PhotoUtils.class);
    /**
     * Shared by every getMimeType call; the map resolves a type from the file name's extension,
     * not from the file's bytes.
     */
    private static MimetypesFileTypeMap mimetypesFileTypeMap = new MimetypesFileTypeMap();

    /**
     * Delegates with a suffix such as "-300x200" for 300 and 200; since that suffix is none of the
     * single letters, the file is scaled to exactly that size.
     */
    public static File resize(File original, int width, int height) {
        return resize(original, width, height, "-" + width + "x" + height);
    }

    /**
     * The int arguments are treated as the source size: for the suffixes t, p, e and g they are
     * fitted into a fixed box (80x120, 200x300, 480x640, 100x100) keeping aspect ratio, and for
     * any other suffix they are used unchanged as the output size. The existing-file check makes
     * the derived file act as a cache, so new dimensions for the same suffix have no effect once
     * it exists.
     */
    public static File resize(File original, int originalWidth, int originalHeight, String suffix) {
        String parentPath = original.getParent();
        String filename = original.getName();
        // The name must contain a dot; without one lastIndexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        String baseName = filename.substring(0, filename.lastIndexOf("."));
        // The extension is compared elsewhere with ".png", so it carries its leading dot and is
        // appended directly after the suffix.
        String extension = StringUtils.getExtension(original);
        int width = originalWidth;
        int height = originalHeight;
        int[] calculatedDimension = null;
        if (suffix.equalsIgnoreCase("t")) {
            // Example: 400x300 with "t" is landscape, so width goes to 80 and height to 300*80/400
            // = 60, giving 80x60.
            calculatedDimension = calculateSizeWithAspectRatio(originalWidth, originalHeight, 80D, 120D);
        } else if (suffix.equalsIgnoreCase("p")) {
            calculatedDimension = calculateSizeWithAspectRatio(originalWidth, originalHeight, 200D, 300D);
        } else if (suffix.equalsIgnoreCase("e")) {
            calculatedDimension = calculateSizeWithAspectRatio(originalWidth, originalHeight, 480D, 640D);
        } else if (suffix.equalsIgnoreCase("g")) {
            calculatedDimension = calculateSizeWithAspectRatio(originalWidth, originalHeight, 100D, 100D);
        }
        if (calculatedDimension != null) {
            width = calculatedDimension[0];
            height = calculatedDimension[1];
        }
        // Example: photo.jpg with suffix "t" becomes photot.jpg in the same directory.
        File destination = new File(parentPath, baseName + suffix + extension);
        if (!destination.exists()) {
            // resize(File, File, int, int) returns the destination even if reading failed, and
            // null only when writing fails.
            destination = resize(original, destination, width, height);
        }
        return destination;
    }

    /**
     * Resizes the image using the width, keeps the original aspect ratio
     *
     * @param original
     * @param maxWidth
     * @return
     */

    public static File resizeWithMaxWidth(File original, int maxWidth, String fileSuffix) {
        File file;
        BufferedImage img;
        try {
            // ImageIO.read returns null when no installed reader recognises the file, which the
            // next branch logs and turns into a null result.
            img = ImageIO.read(original);

            if (img == null) {
                logger.error("cannot read image at path: " + original.getCanonicalFile() + "\nobj: " + original.toString());
                file = null;
            } else {
                // FIT_TO_WIDTH makes the output exactly maxWidth wide and derives the height from
                // the source aspect ratio; SPEED favours a fast scale over quality.
                BufferedImage scaled = Scalr.resize(img, Scalr.Method.SPEED, Scalr.Mode.FIT_TO_WIDTH, maxWidth);

                String parentPath = original.getParent();
                String filename = original.getName();
                String baseName = filename.substring(0, filename.lastIndexOf("."));
                String extension = StringUtils.getExtension(original);
                String suffix;

                // Without an explicit suffix the name uses maxWidth twice, e.g. "-640x640", even
                // though the stored height follows the aspect ratio.
                if (fileSuffix == null) {
                    suffix = "-" + maxWidth + "x" + maxWidth;
                } else {
                    suffix = fileSuffix;
                }

                file = new File(parentPath, baseName + suffix + extension);
                // Becomes null if the write raises an IOException.
                file = writeBufferedImageToDisk(scaled, file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }

        return file;
    }


    /**
     * Uses the default "-WxW" suffix.
     */
    public static File resizeWithMaxWidth(File original, int maxWidth) {
        return resizeWithMaxWidth(original, maxWidth, null);
    }

    /**
     * Unlike resize(File, int, int, String), the letter suffixes here select a fixed target size
     * that is not adjusted for aspect ratio; the derived file is only created when it does not
     * already exist.
     */
    public static File resize(File original, String suffix) {
        String parentPath = original.getParent();
        String filename = original.getName();
        String baseName = filename.substring(0, filename.lastIndexOf("."));
        String extension = StringUtils.getExtension(original);

        File destination = new File(parentPath, baseName + suffix + extension);
        if (!destination.exists()) {
            destination = resize(original, destination, suffix);
        }
        return destination;
    }

    public static File resize(File original, File destination, String suffix) {
        try {
            BufferedImage image = ImageIO.read(original);
            // 80x80 is the fallback for any suffix other than t, p, e or g; the chosen size is
            // applied exactly, so the image is stretched when its aspect ratio differs.
            int width = 80;
            int height = 80;
            if (suffix.equalsIgnoreCase("t")) {
                width = ImageFilesets.THUMBNAIL_WIDTH;
                height = ImageFilesets.THUMBNAIL_HEIGHT;
            } else if (suffix.equalsIgnoreCase("p")) {
                width = 200;
                height = 300;
            } else if (suffix.equalsIgnoreCase("e")) {
                width = 480;
                height = 640;
            } else if (suffix.equalsIgnoreCase("g")) {
                width = ImageFilesets.GALLERY_THUMBNAIL_WIDTH;
                height = ImageFilesets.GALLERY_THUMBNAIL_HEIGHT;
            }
            BufferedImage resized = resize(image, width, height);
            // On an IOException the destination passed in is still returned, so a non-null result
            // does not prove a file was written.
            destination = writeBufferedImageToDisk(resized, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destination;
    }

    public static File resize(File original, File destination, int width, int height) {
        try {
            BufferedImage image = ImageIO.read(original);
            BufferedImage resized = resize(image, width, height);
            destination = writeBufferedImageToDisk(resized, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destination;
    }

    public static File writeBufferedImageToDisk(BufferedImage imageToWrite, File fileToWrite) {
        try {
            // Example: "pic.jpg" gives "jpg", the format name used to look up a writer; an
            // extension with no registered writer raises a RuntimeException that is not caught
            // here.
            String imageType = StringUtils.getExtension(fileToWrite).replace(".", "");
            Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName(imageType);
            if (!iter.hasNext())
                throw new RuntimeException("NO WRITER for type " + imageType + "!");
            ImageWriter writer = iter.next();
            ImageWriteParam writeParam = writer.getDefaultWriteParam();

            String ext = StringUtils.getExtension(fileToWrite.getName());
            // PNG and GIF keep the writer's default settings; every other format is set to
            // explicit compression at quality 1.0, the highest setting, which throws
            // UnsupportedOperationException if that writer cannot compress.
            if (!ext.equalsIgnoreCase(".png") && !ext.equalsIgnoreCase(".gif")) {
                writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                writeParam.setCompressionQuality(1.0f);
            }
            // Creates or truncates the target file before writing starts.
            FileImageOutputStream output = new FileImageOutputStream(fileToWrite);
            try {
                writer.setOutput(output);
                IIOImage outputImage = new IIOImage(imageToWrite, null, null);
                writer.write(null, outputImage, writeParam);

                output.flush();
            } finally {
                writer.dispose();
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IOExceptions are reported as a null result; otherwise the caller receives the
            // written File.
            return null;
        }
        return fileToWrite;
    }


    /**
     * Convenience method that returns a scaled instance of the provided {@link
     * BufferedImage}.
     *
     * @param img          the original image to be scaled
     * @param targetWidth  the desired width of the scaled instance, in pixels
     * @param targetHeight the desired height of the scaled instance, in pixels
     */
    public static BufferedImage resize(BufferedImage img, int targetWidth, int targetHeight) {
        // Always requests the multi-step path; scaleImage then uses it only when both dimensions
        // shrink.
        return scaleImage(img, targetWidth, targetHeight,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC, true);
    }

    public static BufferedImage scaleImageTransform(BufferedImage img, int width, int height) {
        AffineTransform af = new AffineTransform();
        // Each axis gets its own factor, so the aspect ratio is not preserved; e.g. 400x300 to
        // 200x200 scales by 0.5 and about 0.667. Casting to float before dividing avoids integer
        // division, which would give 0 for any reduction.
        af.scale((float) width / img.getWidth(), (float) height / img.getHeight());
        // Passing null as destination lets the operation create a compatible image of the scaled
        // size.
        return new AffineTransformOp(af, AffineTransformOp.TYPE_BILINEAR).filter(img, null);
    }


    /**
     * Convenience method that returns a scaled instance of the provided {@link
     * BufferedImage}.
     *
     * @param img          the original image to be scaled
     * @param targetWidth  the desired width of the scaled instance, in pixels
     * @param targetHeight the desired height of the scaled instance, in pixels
     * @param hint         an interpolation rendering hint; not applied to the drawing
     * @param higherQuality if true, this method will use a multi-step scaling technique that provides
     *                      higher quality than the usual one-step technique (only useful in downscaling cases, where <code>targetWidth</code>
     *                      or <code>targetHeight</code> is smaller than the original dimensions)
     * @return a scaled version of the original {@link BufferedImage}
     */

    public static BufferedImage scaleImage(BufferedImage img,
                                           int targetWidth,
                                           int targetHeight,
                                           Object hint,
                                           boolean higherQuality) {
        // Any transparency other than opaque gets an ARGB buffer so alpha survives each
        // intermediate pass.
        int type = (img.getTransparency() == Transparency.OPAQUE) ?
                BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
        BufferedImage ret = img;
        int w, h;
        // Multi-step scaling starts only when both dimensions are larger than the target; an
        // upscale or a mixed case draws straight to the target size in one pass.
        if (higherQuality && img.getWidth() > targetWidth && img.getHeight() > targetHeight) {
            // Use multi-step technique: start with original size, then
            // scale down in multiple passes with drawImage()
            // until the target size is reached
            w = img.getWidth();
            h = img.getHeight();
        } else {
            // Use one-step technique: scale directly from original
            // size to target size with a single drawImage() call
            w = targetWidth;
            h = targetHeight;
        }

        do {
            // Each pass halves a dimension that is still above its target and clamps it at the
            // target. Example: 1000x800 to 300x200 goes to 500x400, then 300x200 (250 clamped up
            // to 300), then stops.
            if (higherQuality && w > targetWidth) {
                w /= 2;
                if (w < targetWidth) {
                    w = targetWidth;
                }
            }

            if (higherQuality && h > targetHeight) {
                h /= 2;
                if (h < targetHeight) {
                    h = targetHeight;
                }
            }

            // A fresh buffer per pass draws from the previous pass's result; no rendering hints
            // are set on the graphics, so the default interpolation is used.
            BufferedImage tmp = new BufferedImage(w, h, type);
            Graphics2D g2 = tmp.createGraphics();

            g2.drawImage(ret, 0, 0, w, h, null);
            g2.dispose();

            ret = tmp;
        } while (w != targetWidth || h != targetHeight);

        return ret;
    }


    /**
     * Convenience method that returns a crop of the provided {@link
     * BufferedImage}.
     *
     * @param img                buffered image
     * @param upperLeftPointX    upper left point x coordinate
     * @param upperLeftPointY    upper left point y coordinate
     * @param croppedImageWidth  final croppedImage width
     * @param croppedImageHeigth final croppedImage heigth
     */
    public static BufferedImage crop(BufferedImage img, int upperLeftPointX, int upperLeftPointY,
                                     int croppedImageWidth, int croppedImageHeigth) {

        BufferedImage croppedImage;

        // A full-size request returns the same image object and ignores the offsets; any other
        // size uses getSubimage, which shares its pixel data with the original and throws
        // RasterFormatException if the region leaves the image.
        if (croppedImageWidth == img.getWidth() && croppedImageHeigth == img.getHeight()) {
            croppedImage = img;
        } else {
            croppedImage = img.getSubimage(upperLeftPointX, upperLeftPointY, croppedImageWidth, croppedImageHeigth);
        }

        return croppedImage;
    }


    /**
     * Crops the image file in place.
     *
     * @param source             File input image
     * @param upperLeftPointX    upper left point x coordinate
     * @param upperLeftPointY    upper left point y coordinate
     * @param croppedImageWidth  final croppedImage width
     * @param croppedImageHeigth final croppedImage heigth
     */
    public static File crop(File source, int upperLeftPointX, int upperLeftPointY, int croppedImageWidth, int croppedImageHeigth) {
        // Passing the source as destination overwrites the original file with the cropped image.
        return crop(source, source, upperLeftPointX, upperLeftPointY, croppedImageWidth, croppedImageHeigth);
    }

    /**
     * Crops the source image file and writes the result to the destination.
     *
     * @param source             File input
     * @param destination        File output
     * @param upperLeftPointX    x coordinate
     * @param upperLeftPointY    y coordinate
     * @param croppedImageWidth  final croppedImage width
     * @param croppedImageHeigth final croppedImage heigth
     */
    public static File crop(File source, File destination, int upperLeftPointX, int upperLeftPointY,
                            int croppedImageWidth, int croppedImageHeigth) {
        try {
            // The image is fully decoded before the destination is opened, which lets source and
            // destination be the same file.
            BufferedImage img = ImageIO.read(source);
            BufferedImage croppedImage;
            if (croppedImageWidth == img.getWidth() && croppedImageHeigth == img.getHeight()) {
                croppedImage = img;
            } else {
                croppedImage = img.getSubimage(upperLeftPointX, upperLeftPointY, croppedImageWidth, croppedImageHeigth);
            }
            // On success the returned file is the destination; after a read failure the untouched
            // source is returned, and after a write failure null.
            source = writeBufferedImageToDisk(croppedImage, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return source;
    }


    public static File rotate(File source, int degrees) {
        // The rotated image goes to a temporary sibling with a random five-character name and the
        // source's extension, so the writer is chosen for the same format.
        File tmpFile = new File(source.getParentFile(), StringUtils.generateRandomFilename(5) + StringUtils.getExtension(source.getName()));
        // The rename over the source happens whenever the three-argument rotate returns non-null,
        // which is the case unless writeBufferedImageToDisk returned null; the same source File
        // object is returned either way.
        if (rotate(source, tmpFile, degrees) != null) {
            tmpFile.renameTo(source);
        }
        return source;
    }

    public static File rotate(File file, File destination, int degrees) {
        try {
            BufferedImage image = ImageIO.read(file);
            BufferedImage rotatedImage = rotate(image, degrees);
            // Returns null only when the write fails; after a read failure the destination passed
            // in is returned.
            destination = writeBufferedImageToDisk(rotatedImage, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return destination;
    }


    public static BufferedImage rotate(BufferedImage img, int degrees) {

        BufferedImage outputImage;

        logger.debug("Rotating image:  " + degrees);

        // Only positive angles rotate; zero or negative values return the input image itself.
        if (degrees > 0) {
            int w = img.getWidth();
            int h = img.getHeight();
            int offset = 0;                // no offset when rotating 180 degrees

            // if rotating on the side, swap width and h, set offsets
            if (degrees == 90 || degrees == 270) {
                logger.debug("Rotating to the side; swapping width and height");
                // Quarter turns get a canvas with width and height swapped, and the offset shifts
                // the drawing so the turned image fills it: for a 400x300 image turned 90 degrees
                // the offset is (400-300)/2 = 50, applied to both x and y.
                outputImage = new BufferedImage(h, w, img.getType());
                if (degrees == 90) {
                    offset = (w - h) / 2;
                } else {
                    offset = (h - w) / 2;
                }
            } else {
                // Other positive angles keep the original canvas size and a zero offset, so any
                // angle other than 180 may clip part of the image.
                outputImage = new BufferedImage(w, h, img.getType());
            }

            Graphics2D g = outputImage.createGraphics();
            // Rotation is about the source image's centre, in canvas coordinates.
            g.rotate(Math.toRadians(degrees), w / 2.0, h / 2.0);
            g.drawImage(img, offset, offset, null);
            g.dispose();

        } else {
            logger.debug("No rotate instruction sent in.");
            outputImage = img;
        }

        return outputImage;
    }


    public static String getMimeType(String filename) {
        // A null or empty name gives null without touching the file system.
        return StringUtils.isEmpty(filename) ? null : getMimeType(new File(filename));
    }

    public static String getMimeType(File file) {
        String mimeType = null;
        if (file != null) {
            try {
                // The stream is opened only to confirm the file can be opened; a file that cannot
                // be opened prints a stack trace and yields null.
                BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
                // The type comes from the name's extension; an unknown extension maps to
                // application/octet-stream.
                mimeType = mimetypesFileTypeMap.getContentType(file);
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mimeType;
    }

    public static Float getAspectRatio(String path) {
        // A null or empty path gives null.
        return StringUtils.isEmpty(path) ? null : getAspectRatio(new File(path));
    }

    public static Float getAspectRatio(File file) {
        Float aspectRatio = null;
        ImageReader imageReader = getImageReader(file);
        if (imageReader != null) {
            try {
                // The reader's aspect ratio for image 0 is width divided by height, e.g. about
                // 1.333 for 400x300; an IOException leaves the result null.
                aspectRatio = imageReader.getAspectRatio(0);
            } catch (IOException e) {
            } finally {
                // Releases the reader and closes its stream, including after an exception.
                disposeReader(imageReader);
            }
        }
        return aspectRatio;
    }

    /* Image Utils */
    public static String getFormatName(String path) {
        return StringUtils.isEmpty(path) ? null : getFormatName(new File(path));
    }

    public static String getFormatName(File file) {
        String formatName = null;

        ImageReader imageReader = getImageReader(file);

        if (imageReader != null) {
            try {
                // The first reader that recognised the stream supplies the name; removeAllMetadata
                // passes this value as the format to ImageIO.write.
                formatName = imageReader.getFormatName();
            } catch (IOException e) {
            } finally {
                disposeReader(imageReader);
            }
        }

        return formatName;
    }

    /**
     * Returns a reader bound to an open stream that the caller must release with disposeReader;
     * when no reader recognises the data the stream is closed here and null is returned, as it is
     * on IOException.
     */
    private static ImageReader getImageReader(File file) {
        ImageReader reader = null;
        if (file != null) {
            try {
                ImageInputStream inputStream = ImageIO.createImageInputStream(file);
                Iterator<ImageReader> iterator = ImageIO.getImageReaders(inputStream);
                if (iterator.hasNext()) {
                    reader = iterator.next();
                    // Only the stream is attached here; image data is read later on demand, so
                    // size and format queries need not decode the whole image.
                    reader.setInput(inputStream);
                } else {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return reader;
    }

    private static void disposeReader(ImageReader reader) {
        // The input must be fetched before dispose; dispose releases the reader but leaves the
        // stream it was given open, so the stream is closed here.
        Object input = reader.getInput();
        reader.dispose();
        if (input instanceof ImageInputStream) {
            try {
                ((ImageInputStream) input).close();
            } catch (IOException e) {
            }
        }
    }

    public static Dimension getSize(String path) {
        return StringUtils.isEmpty(path) ? null : getSize(new File(path));
    }

    public static Dimension getSize(File file) {
        Dimension dimension = null;
        // A missing file gives null before any stream is opened.
        if (file != null && file.exists()) {
            ImageReader imageReader = getImageReader(file);
            if (imageReader != null) {
                try {
                    // Dimensions are those the reader reports for image 0 of the file.
                    int width = imageReader.getWidth(0);
                    int height = imageReader.getHeight(0);
                    dimension = new Dimension(width, height);
                } catch (IOException e) {
                } finally {
                    disposeReader(imageReader);
                }
            }
        }
        return dimension;
    }

    public static Dimension getSize(BufferedImage img) {
        return new Dimension(img.getWidth(), img.getHeight());
    }

    public static byte[] removeExifData(String path) {
        return StringUtils.isEmpty(path) ? null : removeExifData(new File(path));
    }

    /**
     * Writes the image without its EXIF segment into memory and returns the bytes; any Sanselan or
     * IO failure leaves the result null.
     */
    public static byte[] removeExifData(File file) {
        byte[] bytes = null;
        if (file != null) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    new ExifRewriter().removeExifMetadata(file, outputStream);
                    bytes = outputStream.toByteArray();
                } finally {
                    // Closing a ByteArrayOutputStream has no effect, so the bytes already taken
                    // stay valid.
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (ImageReadException e) {
            } catch (ImageWriteException e) {
            } catch (IOException e) {
            }
        }

        return bytes;
    }

    public static boolean removeExifData(String inputPath, String outputPath) {
        // Either path being empty returns false without touching files.
        return !StringUtils.isEmpty(inputPath) && !StringUtils.isEmpty(outputPath) ?
                removeExifData(new File(inputPath), new File(outputPath)) :
                false;
    }

    public static boolean removeExifData(File input, File output) {
        boolean result = false;
        if (input != null && output != null) {
            try {
                // The output file is created or truncated before stripping begins, so a failure
                // can leave it empty or partial while the method returns false.
                FileOutputStream fileOutputStream = new FileOutputStream(output);
                BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream);
                try {
                    new ExifRewriter().removeExifMetadata(input, outputStream);
                } finally {
                    outputStream.flush();
                    outputStream.close();
                }
                // Reached only when stripping and closing both succeeded.
                result = true;
            } catch (ImageReadException e) {
            } catch (ImageWriteException e) {
            } catch (IOException e) {
            }
        }
        return result;
    }

    public static boolean removeExifComments(String inputPath, String outputPath) {
        return !StringUtils.isEmpty(inputPath) && !StringUtils.isEmpty(outputPath) ?
                removeExifComments(new File(inputPath), new File(outputPath)) :
                false;
    }

    public static boolean removeExifComments(File input, File output) {
        boolean result = false;
        if (input != null && output != null) {
            try {
                // Without readable EXIF data the method returns false and does not create the
                // output file.
                TiffImageMetadata metadata = getExifData(input);

                if (metadata != null) {
                    // drop the EXIF user comment field and rewrite the remaining metadata
                    TiffOutputSet outputSet = metadata.getOutputSet();
                    outputSet.removeField(USER_COMMENTS_FIELD);
                    FileOutputStream fileOutputStream = new FileOutputStream(output);
                    BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream);

                    try {
                        // Writes the input image to the output with its EXIF segment replaced by
                        // the edited output set.
                        new ExifRewriter().updateExifMetadataLossy(input, outputStream, outputSet);
                    } finally {
                        outputStream.flush();
                        outputStream.close();
                    }
                    result = true;
                }
            } catch (ImageReadException e) {
            } catch (ImageWriteException e) {
            } catch (IOException e) {
            }
        }
        return result;
    }


    public static boolean removeAllMetadata(String inputPath, String outputPath) {
        return !StringUtils.isEmpty(inputPath) && !StringUtils.isEmpty(outputPath) ?
                removeAllMetadata(new File(inputPath), new File(outputPath)) :
                false;
    }

    public static boolean removeAllMetadata(File input, File output) {
        boolean result = false;
        if (input != null && output != null) {
            try {
                // Decoding and re-encoding keeps only pixels, so every metadata block is dropped;
                // lossy formats such as JPEG are compressed again.
                BufferedImage img = ImageIO.read(input);
                // The format name comes from the input's detected reader, so the output keeps the
                // input's format regardless of the output file's extension.
                ImageIO.write(img, getFormatName(input), output);
                result = true;
            } catch (IOException e) {
            }
        }
        return result;
    }

    public static boolean removeJPEGComments(String inputPath, String outputPath) {
        return !StringUtils.isEmpty(inputPath) && !StringUtils.isEmpty(outputPath) ?
                removeJPEGComments(new File(inputPath), new File(outputPath)) :
                false;
    }

    public static boolean removeJPEGComments(File input, File output) {
        boolean result = false;
        if (input != null && output != null) {
            try {
                // EXIF is read from the input before removeAllMetadata overwrites the output, so
                // the order also holds when input and output are the same file.
                TiffImageMetadata metadata = getExifData(input);
                // The output is stripped whether or not EXIF was found; the method returns true
                // only when EXIF existed and was written back.
                removeAllMetadata(input, output);

                if (metadata != null) {
                    // restore the original EXIF data without the user comment field
                    TiffOutputSet outputSet = metadata.getOutputSet();
                    outputSet.removeField(USER_COMMENTS_FIELD);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    try {
                        // The stripped output is read while the new bytes go to memory, and only
                        // then written over the same file, so the file is never read and written
                        // at once.
                        new ExifRewriter().updateExifMetadataLossy(output, outputStream, outputSet);
                        IOUtils.writeToFile(outputStream.toByteArray(), output);
                    } finally {
                        outputStream.flush();
                        outputStream.close();
                    }
                    result = true;
                }
            } catch (ImageReadException e) {
            } catch (ImageWriteException e) {
            } catch (IOException e) {
            }
        }
        return result;
    }

    public static TiffImageMetadata getExifData(File input) {
        TiffImageMetadata metadata = null;
        if (input != null) {
            try {
                JpegImageParser parser = new JpegImageParser();
                ByteSource source = new ByteSourceFile(input);
                // JpegImageParser expects JPEG input; a file it cannot read yields null, which
                // removeExifComments and removeJPEGComments treat as nothing to rewrite.
                metadata = parser.getExifMetadata(source, null);
            } catch (ImageReadException e) {
            } catch (IOException e) {
            }
        }
        return metadata;
    }


    /**
     * Fits the source into a maxWidth x maxHeight box keeping aspect ratio and never enlarges: a
     * source that already fits is returned unchanged. The result is {width, height}, indexed by
     * WIDTH_KEY and HEIGHT_KEY.
     */
    public static int[] calculateSizeWithAspectRatio(int origWidth, int origHeight, double maxWidth,
                                                     double maxHeight) {
        int[] size;
        if (origWidth <= maxWidth && origHeight <= maxHeight) {
            size = new int[]{origWidth, origHeight};
        } else {
            double[] dim = new double[2];

            // Landscape or square sources are fitted to the width first and to the height only if
            // still too tall; portrait sources the other way round. Example: 1000x800 into 480x640
            // gives 480x384; 600x1200 into 200x300 gives 150x300.
            if (((double) origWidth / (double) origHeight) >= 1.0) {
                resizeToMaxWidth(origWidth, origHeight, maxWidth, dim);
                // Example: 1000x900 into 480x400 first gives 480x432, which is too tall, so height
                // becomes 400 and width 1000*400/900 = 444.4.
                if (dim[1] > maxHeight) {
                    logger.debug(" - Bad sizing (its too tall), resizing toMaxHeight");
                    resizeToMaxHeight(origWidth, origHeight, maxHeight, dim);
                }
            } else {
                resizeToMaxHeight(origWidth, origHeight, maxHeight, dim);
                if (dim[0] > maxWidth) {
                    logger.debug(" - Bad sizing (its too wide), resizing toMaxWidth");
                    resizeToMaxWidth(origWidth, origHeight, maxWidth, dim);
                }

            }
            size = new int[2];
            // Flooring keeps both values within the box; 444.4 becomes 444.
            double width = Math.floor(dim[0]);
            double height = Math.floor(dim[1]);
            size[0] = (int) width;
            size[1] = (int) height;
        }

        return size;
    }

    private static void resizeToMaxHeight(int origWidth, int origHeight, double maxHeight, double[] dim) {
        // Writes width and height into dim[0] and dim[1]; the width is scaled by the same ratio as
        // the height.
        double adjFactor = maxHeight / (double) origHeight;
        dim[0] = origWidth * adjFactor;
        dim[1] = maxHeight;
    }

    /**
     * Counterpart of resizeToMaxHeight for the width, filling the same two slots.
     */
    private static void resizeToMaxWidth(int origWidth, int origHeight, double maxWidth, double[] dim) {
        dim[0] = maxWidth;
        double adjFactor = maxWidth / (double) origWidth;
        dim[1] = origHeight * adjFactor;
    }

    /**
     * Index of the width in arrays from calculateSizeWithAspectRatio; HEIGHT_KEY is the height
     * index.
     */
    public static final int WIDTH_KEY = 0;
    public static final int HEIGHT_KEY = 1;
    /**
     * EXIF tag number removed by removeExifComments and removeJPEGComments.
     */
    private static final int USER_COMMENTS_FIELD = 37510;

}
