/*
 * Declares how a key's public parameters are read and set, and how a key generator is created.
 */
package app.analytics;

import java.security.SecureRandom;

import jg.g_2;
import jg.m_2;

public interface KeyExchange {
    g_2 getPublicParams();
    void setPublicParams(g_2 umk);
    m_2 createKeyGenerator(SecureRandom random);
}
