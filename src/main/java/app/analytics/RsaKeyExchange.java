/*
 * Keeps the key as two values, primeP and primeQ, and counts it as present only when both are set.
 * Public parameters are loaded from an s_2 object and rebuilt into one from both values. A key
 * generator starts from primeQ's value or from a fixed hex 10001 value, using the stored key size.
 */
package app.analytics;

import java.math.BigInteger;
import java.security.SecureRandom;

import jg.g_2;
import jg.m_2;

import sg.r_2;
import sg.s_2;

public class RsaKeyExchange extends RsaKeyBase implements KeyExchangeParams, ExchangeParams {

    public boolean externalParams;

    public RsaEngine primeP = new RsaEngine();

    public RsaEngine primeQ = new RsaEngine();

    /**
     * The key size is the bit length of S, the value that then goes into primeP. The flag R sets
     * externalParams and keyCode.
     */
    public RsaKeyExchange(s_2 aParams) {
        this(aParams.R, (short) aParams.S.bitLength());
        setPublicParams(aParams);

    }

    @Override
    public void setPublicParams(g_2 upd) {
        s_2 parms = (s_2) upd;
        primeP.setValue(parms.S);
        primeQ.setValue(parms.T);
    }

    public RsaKeyExchange(boolean externalPub, short keySize) {
        externalParams = externalPub;
        this.keySize = keySize;
        // keyCode is 5 when the parameters are external and 4 otherwise.
        this.keyCode = externalPub ? (byte) 5 : (byte) 4;
    }

    public static m_2 newRsaKeyGenerator(short keySize, SecureRandom random) {
        return new r_2(new BigInteger("10001", 16), random, keySize);
    }

    @Override
    public short decryptWithP(byte[] input, short inputOffset) {
        return primeP.decrypt(input, inputOffset);
    }

    @Override
    public void encryptWithP(byte[] input, short offset, short length) throws CipherException {
        primeP.encrypt(input, offset, length);
    }

    @Override
    public short decryptWithQ(byte[] input, short inputOffset) {
        return primeQ.decrypt(input, inputOffset);
    }

    @Override
    public void encryptWithQ(byte[] input, short offset, short length) throws CipherException {
        primeQ.encrypt(input, offset, length);
    }

    @Override
    public m_2 createKeyGenerator(SecureRandom random) {
        // primeQ's value is reused only when the key is not external and that value is already
        // set. Otherwise the generator starts from hex 10001, which is 65537.
        return (!externalParams && primeQ.isSet()) ?
                new r_2(primeQ.getValue(), random, keySize) :
                newRsaKeyGenerator(keySize, random);
    }

    @Override
    public boolean hasKeys() {
        return primeQ.isSet() && primeP.isSet();
    }

    @Override
    public g_2 getPublicParams() {
        // Fails with reason code 2 if either value is unset, so both must be loaded before this is
        // called.
        if (!hasKeys())
            CipherException.fail((short) 2);
        return new s_2(externalParams, primeP.getValue(), primeQ.getValue());
    }

    @Override
    public void resetKeys() {
        primeQ.clear();
        primeP.clear();
    }

}
