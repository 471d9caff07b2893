/*
 * Declares the per-element writing side of a structured encoder on kotlinx.serialization. Each
 * encode*Element call names the target structure by its SerialDescriptor and the element by index,
 * then writes the given value. endStructure closes the structure. shouldEncodeElementDefault
 * decides whether an element that still holds its default value gets written.
 */
package app.codec;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ElementEncoder {
    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);
    
    void encodeByteElement(SerialDescriptor descriptor, int index, byte value);
    
    void encodeCharElement(SerialDescriptor descriptor, int index, char value);
    
    void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);
    
    void encodeFloatElement(SerialDescriptor descriptor, int index, float value);
    
    /**
     * Parameter order differs from every other method here: index and value come before the
     * descriptor, so callers and implementers must follow this exact signature.
     */
    void encodeIntElement(int index, int value, SerialDescriptor descriptor);
    
    void encodeLongElement(SerialDescriptor descriptor, int index, long value);
    
    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
    
    <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);
    
    void encodeShortElement(SerialDescriptor descriptor, int index, short value);
    
    void encodeStringElement(SerialDescriptor descriptor, int index, String value);
    
    void endStructure(SerialDescriptor descriptor);
    
    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);
}
