// Stand-in for Walle's channel reader (com.meituan.android.walle), which Maven Central does not serve.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** The "channel" from the id 0x71777777 pair of the APK Signing Block, or null when there is none. */
    public static String getChannel(Context context) {
        try (RandomAccessFile f = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory: at least 22 bytes, followed by a comment of up to 65535 bytes.
            long len = f.length();
            int tail = (int) Math.min(len, 22 + 0xFFFF);
            ByteBuffer end = read(f, len - tail, tail);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (end.getInt(i) == 0x06054b50 && (end.getShort(i + 20) & 0xFFFF) == tail - 22 - i) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) return null;
            long cdOffset = end.getInt(eocd + 16) & 0xFFFFFFFFL;
            // Signing block footer just before the central directory: uint64 size, then the 16-byte magic.
            if (cdOffset < 32) return null;
            ByteBuffer footer = read(f, cdOffset - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) return null;
            long size = footer.getLong(0);
            if (size < 24 || size > cdOffset - 8) return null;
            // The pairs lie between the leading size field and the footer.
            ByteBuffer pairs = read(f, cdOffset - size, (int) size - 24);
            while (pairs.remaining() >= 12) {
                long pairLen = pairs.getLong();
                if (pairLen < 4 || pairLen > pairs.remaining()) return null;
                int id = pairs.getInt();
                byte[] value = new byte[(int) pairLen - 4];
                pairs.get(value);
                if (id == CHANNEL_ID) {
                    JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
                    return json.has("channel") ? json.getString("channel") : null;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile f, long offset, int count) throws Exception {
        byte[] bytes = new byte[count];
        f.seek(offset);
        f.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
