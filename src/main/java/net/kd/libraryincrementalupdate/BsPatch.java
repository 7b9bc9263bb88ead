/*
 * Rebuilds a new file in memory from an old file and a BSDIFF40 patch. After checking the 32-byte
 * header, it opens the ctrl, diff and extra sections as three bzip2 streams. It then loops over
 * control triples: add diff bytes to old bytes, copy extra bytes, then move the old-file cursor.
 * The output file is written only after the whole result is built. A header or bounds violation
 * returns -1, and so does an IOException, which is also logged.
 */
package net.kd.libraryincrementalupdate;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import net.kd.baselog.LogUtils;

/**
 * 增量更新：用bsdiff(BSDIFF40格式)的差分包把旧文件合成为新文件
 */
public class BsPatch {
    private static final String Tag = "library-incrementalupdate";
    private static final int Header_Size = 32;

    /**
     * @param oldPath   旧文件
     * @param newPath   合成的新文件
     * @param patchPath 差分包
     * @return 0为成功，-1为失败
     */
    public static int bspatch(String oldPath, String newPath, String patchPath) {
        try {
            byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
            byte[] old = Files.readAllBytes(new File(oldPath).toPath());
            // The header is an 8-byte magic followed by three 8-byte numbers at offsets 8, 16 and
            // 24, hence the 32-byte minimum.
            if (patch.length < Header_Size || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
                return -1;
            }
            long ctrlLength = offtin(patch, 8);
            long diffLength = offtin(patch, 16);
            long newSize = offtin(patch, 24);
            // Negative lengths, or ctrl and diff sections running past the end of the patch, are
            // rejected before any stream is opened.
            if (ctrlLength < 0 || diffLength < 0 || newSize < 0 || Header_Size + ctrlLength + diffLength > patch.length) {
                return -1;
            }
            DataInputStream ctrl = open(patch, Header_Size, (int) ctrlLength);
            DataInputStream diff = open(patch, (int) (Header_Size + ctrlLength), (int) diffLength);
            // The extra section is whatever is left after the header, ctrl and diff blocks.
            DataInputStream extra = open(patch, (int) (Header_Size + ctrlLength + diffLength), (int) (patch.length - Header_Size - ctrlLength - diffLength));
            byte[] result = new byte[(int) newSize];
            byte[] buf = new byte[8];
            int oldPos = 0;
            int newPos = 0;
            while (newPos < newSize) {
                // A control entry is three numbers: bytes to add from diff, bytes to copy from
                // extra, and a signed seek applied to the old cursor.
                long[] control = new long[3];
                for (int i = 0; i < 3; i++) {
                    ctrl.readFully(buf);
                    control[i] = offtin(buf, 0);
                }
                if (control[0] < 0 || newPos + control[0] > newSize) {
                    return -1;
                }
                //差异数据与旧文件相加
                diff.readFully(result, newPos, (int) control[0]);
                for (int i = 0; i < control[0]; i++) {
                    // control[2] is never checked, so oldPos can fall outside the old file. Such
                    // indices are skipped, leaving the diff byte as it is.
                    if (oldPos + i >= 0 && oldPos + i < old.length) {
                        result[newPos + i] += old[oldPos + i];
                    }
                }
                newPos += control[0];
                oldPos += control[0];
                if (control[1] < 0 || newPos + control[1] > newSize) {
                    return -1;
                }
                //额外数据直接写入
                extra.readFully(result, newPos, (int) control[1]);
                newPos += control[1];
                oldPos += control[2];
            }
            try (OutputStream out = new FileOutputStream(newPath)) {
                out.write(result);
            }
            return 0;
        } catch (IOException e) {
            LogUtils.e(Tag, e);
            return -1;
        }
    }

    private static DataInputStream open(byte[] patch, int offset, int length) throws IOException {
        InputStream in = new BZip2CompressorInputStream(new ByteArrayInputStream(patch, offset, length));
        return new DataInputStream(in);
    }

    /**
     * bsdiff的8字节整数：小端，最高位为符号位
     */
    private static long offtin(byte[] buf, int offset) {
        // Builds the magnitude from byte 7 with its sign bit masked off, down to byte 0, then
        // negates if that bit was set; e.g. byte 0 = 0x05, bytes 1 to 6 zero and byte 7 = 0x80
        // give -5.
        long y = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = y * 256 + (buf[offset + i] & 0xFF);
        }
        return (buf[offset + 7] & 0x80) != 0 ? -y : y;
    }
}
