package app.codec;

import qg.p_2;

import rg.e_2;

import tg.b1_2;
import tg.d1_2;

import qg.c_2;

/**
 * Writes the elements of one open structure. Each call names the element by its index within the
 * given descriptor.
 */
public interface ElementEncoder {
    void encodeBooleanElement(e_2 descriptor, int index, boolean value);
    
    void encodeByteElement(d1_2 descriptor, int index, byte value);
    
    void encodeCharElement(d1_2 descriptor, int index, char value);
    
    void encodeDoubleElement(d1_2 descriptor, int index, double value);
    
    void encodeFloatElement(d1_2 descriptor, int index, float value);
    
    /**
     * The argument order differs here: index and value come before the descriptor.
     */
    void encodeIntElement(int index, int value, e_2 descriptor);
    
    void encodeLongElement(e_2 descriptor, int index, long value);
    
    void encodeNullableSerializableElement(e_2 descriptor, int index, c_2 serializer, Object value);
    
    <T> void encodeSerializableElement(e_2 descriptor, int index, p_2<? super T> serializer, T value);
    
    void encodeShortElement(d1_2 descriptor, int index, short value);
    
    void encodeStringElement(e_2 descriptor, int index, String value);
    
    void endStructure(e_2 descriptor);
    
    /**
     * Decides whether elements that still hold their default value get written at all.
     */
    boolean shouldEncodeElementDefault(b1_2 descriptor);
}
