// Stand-in for androidx.security.crypto.EncryptedFile (not served): streaming AES-256-GCM in 4 KB segments with a per-file key derived (HMAC-SHA256) from the MasterKey.
package androidx.security.crypto;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedFile {
    /**
     * Each segment holds 4096 plaintext bytes, so a sealed segment is 4112 bytes. Tink's 4KB
     * scheme instead caps the ciphertext segment at 4096 and shortens the first segment by the
     * header.
     */
    private static final int SEGMENT = 4096;
    private static final int TAG = 16;
    private static final int SALT = 32;
    private static final int NONCE_PREFIX = 7;

    private final File mFile;
    private final MasterKey mMasterKey;

    EncryptedFile(File file, MasterKey masterKey) {
        mFile = file;
        mMasterKey = masterKey;
    }

    public enum FileEncryptionScheme {
        AES256_GCM_HKDF_4KB
    }

    /** The file key: HMAC-SHA256(master key, salt || file name); the name binds the ciphertext to its file. */
    private SecretKeySpec fileKey(byte[] salt) throws GeneralSecurityException {
        // A single HMAC over salt then name replaces Tink's HKDF, which extracts with the salt and
        // expands with the file name as info. Keys and files from the library therefore do not
        // match these.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(mMasterKey.getKey().getEncoded(), "HmacSHA256"));
        mac.update(salt);
        return new SecretKeySpec(mac.doFinal(mFile.getName().getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static Cipher segmentCipher(int mode, SecretKeySpec key, byte[] prefix, int index, boolean last) throws GeneralSecurityException {
        byte[] nonce = ByteBuffer.allocate(12).put(prefix).putInt(index).put((byte) (last ? 1 : 0)).array();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(TAG * 8, nonce));
        return cipher;
    }

    public FileOutputStream openFileOutput() throws GeneralSecurityException, IOException {
        if (mFile.exists()) {
            throw new IOException("output file already exists, please use a new file: " + mFile.getName());
        }
        final byte[] salt = new byte[SALT];
        final byte[] prefix = new byte[NONCE_PREFIX];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        random.nextBytes(prefix);
        final SecretKeySpec key = fileKey(salt);
        // The header is the salt then the nonce prefix, with no leading length byte, unlike Tink's
        // header, which begins with its own length.
        FileOutputStream out = new FileOutputStream(mFile) {
            private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            private int index;
            private boolean closed;

            { super.write(salt, 0, salt.length); super.write(prefix, 0, prefix.length); }

            private void writeSegment(byte[] plain, int off, int len, boolean last) throws IOException {
                try {
                    byte[] sealed = segmentCipher(Cipher.ENCRYPT_MODE, key, prefix, index++, last).doFinal(plain, off, len);
                    super.write(sealed, 0, sealed.length);
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }

            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b) throws IOException {
                write(b, 0, b.length);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                buffer.write(b, off, len);
                // a full segment is sealed only once more data follows, so the final one is known at close
                while (buffer.size() > SEGMENT) {
                    byte[] all = buffer.toByteArray();
                    writeSegment(all, 0, SEGMENT, false);
                    buffer.reset();
                    buffer.write(all, SEGMENT, all.length - SEGMENT);
                }
            }

            @Override
            public void close() throws IOException {
                if (closed) return;
                closed = true;
                byte[] rest = buffer.toByteArray();
                writeSegment(rest, 0, rest.length, true);
                super.close();
            }
        };
        return out;
    }

    public FileInputStream openFileInput() throws GeneralSecurityException, IOException, FileNotFoundException {
        if (!mFile.exists()) {
            throw new FileNotFoundException("file doesn't exist: " + mFile.getName());
        }
        final DataInputStream in = new DataInputStream(new FileInputStream(mFile));
        final byte[] salt = new byte[SALT];
        final byte[] prefix = new byte[NONCE_PREFIX];
        in.readFully(salt);
        in.readFully(prefix);
        final SecretKeySpec key = fileKey(salt);
        return new FileInputStream(mFile) {
            private byte[] plain = new byte[0];
            private int pos;
            private int index;
            private boolean done;
            private byte[] next = readChunk();

            private byte[] readChunk() throws IOException {
                byte[] chunk = new byte[SEGMENT + TAG];
                int n = 0;
                while (n < chunk.length) {
                    int r = in.read(chunk, n, chunk.length - n);
                    if (r < 0) break;
                    n += r;
                }
                return n == 0 ? null : java.util.Arrays.copyOf(chunk, n);
            }

            private boolean fill() throws IOException {
                while (pos >= plain.length) {
                    if (done) return false;
                    if (next == null) throw new EOFException("encrypted file is truncated");
                    byte[] current = next;
                    next = readChunk();
                    boolean last = next == null;
                    try {
                        plain = segmentCipher(Cipher.DECRYPT_MODE, key, prefix, index++, last).doFinal(current);
                    } catch (GeneralSecurityException e) {
                        throw new IOException("decryption failed", e);
                    }
                    pos = 0;
                    done = last;
                }
                return true;
            }

            @Override
            public int read() throws IOException {
                return fill() ? plain[pos++] & 0xff : -1;
            }

            @Override
            public int read(byte[] b) throws IOException {
                return read(b, 0, b.length);
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (len == 0) return 0;
                if (!fill()) return -1;
                int n = Math.min(len, plain.length - pos);
                System.arraycopy(plain, pos, b, off, n);
                pos += n;
                return n;
            }

            @Override
            public int available() {
                return plain.length - pos;
            }

            @Override
            public void close() throws IOException {
                in.close();
                super.close();
            }
        };
    }

    public static final class Builder {
        private final File mFile;
        private final MasterKey mMasterKey;

        /**
         * Context and scheme are ignored and no keyset is kept, whereas the library stores an
         * encrypted per-file keyset in SharedPreferences through the context.
         */
        public Builder(Context context, File file, MasterKey masterKey, FileEncryptionScheme fileEncryptionScheme) {
            mFile = file;
            mMasterKey = masterKey;
        }

        public EncryptedFile build() {
            return new EncryptedFile(mFile, mMasterKey);
        }
    }
}
