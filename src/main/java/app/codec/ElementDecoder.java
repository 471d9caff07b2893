/*
 * Declares the per-element reading side of a structured decoder built on kotlinx.serialization.
 * Each decode*Element call takes the structure's SerialDescriptor and the element's index within
 * it, then returns that element as the requested primitive, string or nested value.
 * decodeCollectionSize reports a collection's element count, and endStructure finishes reading a
 * structure.
 */
package app.codec;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

public interface ElementDecoder {
    void close();
    
    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);
    
    byte decodeByteElement(SerialDescriptor descriptor, int index);
    
    char decodeCharElement(SerialDescriptor descriptor, int index);
    
    int decodeCollectionSize(SerialDescriptor descriptor);
    
    double decodeDoubleElement(SerialDescriptor descriptor, int index);
    
    float decodeFloatElement(SerialDescriptor descriptor, int index);
    
    int decodeIntElement(SerialDescriptor descriptor, int index);
    
    long decodeLongElement(SerialDescriptor descriptor, int index);
    
    /**
     * Unlike the primitive readers, the two nested-value readers take a deserializer for the
     * element's type plus a previousValue.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);
    
    <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> deserializer, T previousValue);
    
    short decodeShortElement(SerialDescriptor descriptor, int index);
    
    String decodeStringElement(SerialDescriptor descriptor, int index);
    
    void endStructure(SerialDescriptor descriptor);
    
    /**
     * Exposes the kotlinx.serialization module that holds the serializers available while
     * decoding.
     */
    SerializersModule getSerializersModule();
}
