package app.analytics;

import jg.n_2;

import rg.a_2;
import rg.b_2;

import sg.p_2;

/**
 * Holds one MAC setup per type byte. It is usable only after initMac or initWithoutData has built
 * the mac object and set initialized.
 */
public class RecordCipher extends RecordCipherBase {
    public n_2 mac;
    public a_2 engine;
    public byte type;
    public short macBits;
    public boolean initialized;

    public RecordCipher(byte type) {
        this.type = type;
        // MAC length in bits and the padding used for each MAC type
        switch (type) {
            // MAC length in bytes is macBits/8: 4 for 32, 8 for 64, 16 for 128. Types 1, 2 and 18
            // pass a null engine.
            case 1:
                macBits = 32;
                engine = null;
                break;
            case 2:
                macBits = 64;
                engine = null;
                break;

            case 3:
                macBits = 32;
                engine = new c3.a_2(1);
                break;
            case 4:
                macBits = 64;
                engine = new c3.a_2(1);
                break;

            case 5:
                macBits = 32;
                engine = new c3.a_2(0);
                break;
            case 6:
                macBits = 64;
                engine = new c3.a_2(0);
                break;

            case 7:
                macBits = 32;
                engine = new b_2();
                break;
            case 8:
                macBits = 64;
                engine = new b_2();
                break;

            case 18:
                macBits = 128;
                engine = null;
                break;
            // Any other type is refused with code 3, leaving macBits and engine unset.
            default:
                CipherException.fail((short) 3);
                break;
        }
    }

    /**
     * Computes the MAC of the message in the given input buffer and resets
     * the MAC object.
     *
     * @param input      the input buffer of data to be MAC-ed.
     * @param inOffset   the offset within input where the data begins.
     * @param inLength   the byte length to be MAC-ed.
     * @param output     the output buffer where the MAC has to be stored.
     * @param outOffset  the offset within the output buffer where the MAC is stored.
     * @return           the actual length of the MAC.
     *
     * @throws CipherException with the following reason codes:
     *  - 4 if the MAC object is not initialized.
     *  - 5 if types 1 and 2 get an input length that is not a multiple of 8.
     */
    @Override
    public short computeMac(byte[] input, short inOffset, short inLength,
                            byte[] output, short outOffset) throws CipherException {
        // The mac stays null until an init method has run, so this check must come first.
        if (!initialized)
            CipherException.fail((short) 4);
        // Types 1 and 2 take only whole 8-byte blocks, so 16 passes and 12 fails with 5. Only this
        // call's length is checked, not bytes already fed through updateMac.
        if ((type == 2 || type == 1)
                && (inLength % 8) != 0)
            CipherException.fail((short) 5);

        mac.b(input, inOffset, inLength);
        short byteLen = (short) mac.a(output, outOffset);
        // Resetting after output lets the next message start fresh under the same key. The object
        // stays initialized.
        mac.reset();
        return byteLen;

    }

    /**
     * Returns the byte length of the MAC.
     *
     * @return           the byte length of the MAC.
     *
     * @throws CipherException with reason code 4 if the MAC object is not initialized.
     */
    @Override
    public short getMacSize() throws CipherException {
        if (!initialized)
            CipherException.fail((short) 4);
        return (short) mac.d();
    }

    /**
     * Initializes the MAC with the given key and an 8-byte IV.
     *
     * @param key        the key for the MAC operation
     * @param keyCipher  the kind of cipher algorithm in which the key is used
     * @param keyBuff    the byte array that holds the IV
     * @param keyOff     the starting offset of the IV within keyBuff.
     * @param keyDataLen length of the IV
     *
     * @throws  CipherException with the following reason codes:
     *  - 2 if the key is missing or has no key data.
     *  - 1 if the key is not a KeyHolder or the IV length is not 8.
     */
    @Override
    public void initMac(CipherKey key, byte keyCipher,
                        byte[] keyBuff, short keyOff, short keyDataLen)
            throws CipherException {
        // The null check must precede hasKeys, which would otherwise be called on null.
        if (key == null)
            CipherException.fail((short) 2);

        if (!key.hasKeys())
            CipherException.fail((short) 2);

        if (!(key instanceof KeyHolder))
            CipherException.fail((short) 1);

        // The IV must be exactly 8 bytes. All checks run before mac is replaced, so a rejected
        // call leaves the previous MAC setup in place.
        if (keyDataLen != 8)
            CipherException.fail((short) 1);

        KeyHolder holder = (KeyHolder) key;

        // Each init builds a new mac object, dropping any data accumulated under the old one.
        mac = new pg.a_2(holder.getKey(), macBits, engine);
        mac.c(new p_2(holder.getMaterial(), keyBuff, keyOff, keyDataLen));
        initialized = true;

    }

    /**
     * Returns the MAC type.
     *
     * @return the MAC type
     */
    @Override
    public byte getType() {
        return type;
    }

    /**
     * Accumulates a MAC of the input data.
     *
     * @param inBuff the input buffer of data to be incorporated in the MAC.
     * @param inOffset the offset within inBuff where the input begins.
     * @param inLength the byte length to be incorporated in the MAC.
     *
     * @throws CipherException with reason code 4 if the MAC object is not initialized.
     */
    @Override
    public void updateMac(byte[] inBuff, short inOffset, short inLength) throws CipherException {
        if (!initialized)
            CipherException.fail((short) 4);

        mac.b(inBuff, inOffset, inLength);
    }

    /**
     * Initializes the MAC with the given key, without an IV.
     *
     * @param key        the key for the MAC operation
     * @param keyCipher  the kind of cipher algorithm in which the key is used
     *
     * @throws  CipherException with the following reason codes:
     *  - 2 if the key is missing or has no key data.
     *  - 1 if the key is not a KeyHolder.
     */
    @Override
    public void initWithoutData(CipherKey key, byte keyCipher) throws CipherException {
        if (key == null)
            CipherException.fail((short) 2);

        if (!key.hasKeys())
            CipherException.fail((short) 2);

        if (!(key instanceof KeyHolder))
            CipherException.fail((short) 1);

        KeyHolder holder = (KeyHolder) key;

        // Same key checks as initMac, but no IV is taken, so keyDataLen rules do not apply here.
        mac = new pg.a_2(holder.getKey(), macBits, engine);
        mac.c(holder.getMaterial());
        initialized = true;

    }

    /**
     * Checks the MAC of the input data against the given MAC and resets the MAC object.
     *
     * @param inBuff the input buffer of data to be checked.
     * @param inOffset the offset within inBuff where the input begins.
     * @param inLength the byte length to be checked.
     * @param sigBuff the buffer holding the MAC to be checked with.
     * @param sigOff the offset within sigBuff where the MAC begins.
     * @param sigLength the byte length of the MAC.
     *
     * @return flag indicating the correctness of the MAC.
     *
     * @throws CipherException with the following reason codes:
     *  - 4 if the MAC object is not initialized.
     *  - 5 if types 1 and 2 get an input length that is not a multiple of 8.
     */
    @Override
    public boolean verifyMac(byte[] inBuff, short inOffset, short inLength,
                             byte[] sigBuff, short sigOff, short sigLength) throws CipherException {
        if (!initialized)
            CipherException.fail((short) 4);
        if ((type == 2 || type == 1) && (inLength % 8) != 0)
            CipherException.fail((short) 5);
        mac.b(inBuff, inOffset, inLength);
        // The expected MAC is computed into a buffer of macBits/8 bytes, e.g. 8 for type 4. A
        // sigLength of any other size fails; otherwise that many bytes of sigBuff are compared.
        byte[] sigOtherParty = ByteArrayUtil.newBuffer((short) (macBits/8), (byte) 1);
        mac.a(sigOtherParty, 0);
        mac.reset();
        return sigLength == sigOtherParty.length
                && ArrayOps.compareBytes(sigOtherParty, (short) 0, sigBuff, sigOff, (short) sigOtherParty.length) == 0x00;
    }


}
