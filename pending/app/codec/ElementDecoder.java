package app.codec;

import rg.e_2;

import tg.b1_2;
import tg.d1_2;

import qg.b_2;
import qg.c_2;

/**
 * Reads the elements of one open structure. Each call names the element by its index within the
 * given descriptor.
 */
public interface ElementDecoder {
    void close();
    
    boolean decodeBooleanElement(e_2 descriptor, int index);
    
    byte decodeByteElement(d1_2 descriptor, int index);
    
    char decodeCharElement(d1_2 descriptor, int index);
    
    int decodeCollectionSize(e_2 descriptor);
    
    double decodeDoubleElement(d1_2 descriptor, int index);
    
    float decodeFloatElement(d1_2 descriptor, int index);
    
    int decodeIntElement(e_2 descriptor, int index);
    
    long decodeLongElement(e_2 descriptor, int index);
    
    /**
     * previousValue holds a value already present for this element. The deserializer may build on
     * it instead of starting empty.
     */
    Object decodeNullableSerializableElement(b1_2 descriptor, int index, c_2 deserializer, Object previousValue);
    
    <T> T decodeSerializableElement(e_2 descriptor, int index, b_2<T> deserializer, T previousValue);
    
    short decodeShortElement(d1_2 descriptor, int index);
    
    String decodeStringElement(e_2 descriptor, int index);
    
    /**
     * Closes the structure that this decoder was opened for.
     */
    void endStructure(e_2 descriptor);
    
    b1.c_2 getSerializersModule();
}
