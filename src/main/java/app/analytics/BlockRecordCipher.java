package app.analytics;

import c3.a_2;

import jg.f_2;

import qg.b_2;

import rg.c_2;

import sg.p_2;

/**
 * Block cipher with optional padding, chosen by the mode byte.
 */
public class BlockRecordCipher extends BlockCipherBase {
    public byte mode;
    public f_2 cipher;
    public boolean initialized;

    /**
     * Constructor for setting up internal state.
     *
     * @param mode  the cipher mode
     */
    public BlockRecordCipher(byte mode) {
        this.mode = mode;

    }

    /**
     * Checks the key in this order: present, has key data, is a KeyHolder. It then builds the
     * cipher for the mode.
     */
    private void initCipher(CipherKey key) {
        if (key == null)
            CipherException.fail((short) 2);

        if (!key.hasKeys())
            CipherException.fail((short) 2);

        if (! (key instanceof KeyHolder))
            CipherException.fail((short) 1);

        KeyHolder holder = (KeyHolder) key;

        switch (mode) {

            // Modes 1 to 4 and 13 wrap the key in b_2. Modes 5 to 8 use it directly. Modes 2 to 4
            // and 6 to 8 add a_2(1), a_2(0) or rg.b_2 through c_2.
            case 1: {
                cipher = new f_2(new b_2(holder.getKey()));
                break;
            }
            case 2:
                cipher = new c_2(
                        new b_2(holder.getKey()), new a_2(1));
                break;
            case 3:
                cipher = new c_2(
                        new b_2(holder.getKey()), new a_2(0));
                break;
            case 4:
                cipher = new c_2(
                        new b_2(holder.getKey()), new rg.b_2());
                break;
            case 5: {
                cipher = new f_2(holder.getKey());
                break;
            }
            case 6:
                cipher = new c_2(
                        holder.getKey(), new a_2(1));
                break;
            case 7:
                cipher = new c_2(
                        holder.getKey(), new a_2(0));
                break;
            case 8:
                cipher = new c_2(
                        holder.getKey(), new rg.b_2());
                break;

            case 13:
                cipher = new f_2(new b_2(holder.getKey()));
                break;
            // Mode 14 builds a cipher but is still refused with code 3.
            case 14:
                cipher = new f_2(holder.getKey());
                CipherException.fail((short) 3);
                break;
            default:
                CipherException.fail((short) 3);
        }
    }
    /**
     * Initializes the cipher with the given key and IV.
     *
     * @param key
     *            the key object to use for encryption or decryption
     * @param encryption
     *            setup mode; 2 selects encryption, anything else decryption
     * @param iv
     *            the buffer holding the IV
     * @param ivOffset
     *            the offset of the IV within iv
     * @param ivLen
     *            the byte length of the IV
     * @throws CipherException with the following reason codes:
     * <ul>
     * <li>1 if modes 1 to 4 get an IV length other than 8, for modes 5 to 8,
     * or if the key is not a KeyHolder.
     * <li>2 if the key is missing or has no key data.
     * <li>3 if the mode is not supported.
     * </ul>
     */
    @Override
    public void encrypt(CipherKey key, byte encryption, byte[] iv,
                        short ivOffset, short ivLen) throws CipherException {
        // The IV check runs before the key checks, so a wrong IV length reports 1 even when the
        // key is null. Modes above 8 skip this check, and 13 accepts any IV length.
        switch(mode) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (ivLen != 8) CipherException.fail((short) 1);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                CipherException.fail((short) 1);
                break;
        }
        initCipher(key);
        // The IV is copied into its own buffer of ivLen bytes, so p_2 receives this copy rather
        // than the caller's array.
        byte[] unit = ByteArrayUtil.newBuffer(ivLen, (byte) 1);
        ArrayOps.copy(iv, ivOffset, unit, (short) 0, ivLen);
        cipher.d(encryption == 2,
                new p_2(((KeyHolder) key).getMaterial(), unit));

        initialized = true;

    }
    /**
     * Return the mode chosen
     */
    @Override
    public byte getMode() {
        return mode;
    }
    /**
     * Initializes the cipher with the given key, without an IV.
     *
     * @param key
     *            the key object to use for encryption or decryption
     * @param encryption
     *            setup mode; 2 selects encryption, anything else decryption
     * @throws CipherException with the following reason codes:
     * <ul>
     * <li>1 if the key is not a KeyHolder.
     * <li>2 if the key is missing or has no key data.
     * <li>3 if the mode is not supported.
     * </ul>
     */
    @Override
    public void startCipher(CipherKey key, byte encryption) throws CipherException {
        // Without an IV, modes 5 to 8 can be started here, since encrypt refuses them.
        initCipher(key);
        cipher.d(encryption == 2, ((KeyHolder)
                key).getMaterial());
        initialized = true;
    }
    /**
     * Processes the input data and finishes the operation, applying the
     * padding of the mode.
     *
     * @param in
     *            the input buffer of data to be encrypted or decrypted
     * @param inOffset
     *            the offset in <code>in</code> where the input starts
     * @param inLength
     *            the byte length of the data to be processed.
     * @param out
     *            the output buffer
     * @param outOffset
     *            the offset in <code>out</code> where the result is stored.
     * @return the number of bytes stored in <code>out</code>.
     * @throws  CipherException with the following reason codes:
     *  - 4 when the cipher has not been initialized.
     *  - 5 when finishing the operation fails.
     */
    @Override
    public short finishCipher(byte[] in, short inOffset,
                              short inLength, byte[] out, short outOffset) throws CipherException {
        if (!initialized)
            CipherException.fail((short) 4);
        // Exceptions from e are not caught and propagate as they are. Only failures while
        // finishing become code 5.
        final short count = (short) cipher.e(in, inOffset, inLength, out, outOffset);
        try {
            // The final bytes go right after the e output. For example, 16 bytes from e plus 8
            // from a returns 24.
            return (short) (count + cipher.a(out, outOffset+count));
        } catch (Exception e) {
            CipherException.fail((short) 5);
        }
        return -1;
    }

    /**
     * Generates partial encrypted or decrypted output from the provided input data.
     * This method can be used multiple times to yield segmented encryption.
     *
     * @param in
     *            the input buffer of data to be encrypted or decrypted
     * @param inOffset
     *            the offset in <code>in</code> where the input starts
     * @param inLength
     *            the byte length of the data to be processed.
     * @param out
     *            the output buffer
     * @param outOffset
     *            the offset in <code>out</code> where the result is stored.
     * @return the number of bytes stored in <code>out</code>.
     * @throws CipherException with reason code 4 when the cipher has not been initialized.
     */
    @Override
    public short updateCipher(byte[] in, short inOffset,
                              short inLength, byte[] out, short outOffset) throws CipherException {
        if (!initialized)
            CipherException.fail((short) 4);
        // Can be called repeatedly; finishCipher must end the operation.
        return (short) cipher.e(in, inOffset, inLength, out, outOffset);
    }}
