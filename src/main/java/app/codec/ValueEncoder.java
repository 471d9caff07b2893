/*
 * Declares the top-level writing side of an encoder. Primitive and string values are written
 * directly, while beginStructure and beginCollection return a CompositeEncoder for writing a
 * structure's elements. encodeInline returns another ValueEncoder.
 */
package app.codec;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.modules.SerializersModule;

public interface ValueEncoder {
    /**
     * These return kotlinx's own CompositeEncoder rather than this package's ElementEncoder,
     * unlike ValueDecoder.beginStructure, which returns ElementDecoder.
     */
    CompositeEncoder beginCollection(SerialDescriptor descriptor);
    
    CompositeEncoder beginStructure(SerialDescriptor descriptor);
    
    void encodeBoolean(boolean value);
    
    void encodeByte(byte value);
    
    void encodeChar(char value);
    
    void encodeDouble(double value);
    
    void encodeEnumElement(SerialDescriptor enumDescriptor, int index);
    
    void encodeFloat(float value);
    
    ValueEncoder encodeInline(SerialDescriptor descriptor);
    
    void encodeInt(int value);
    
    void encodeLong(long value);
    
    void encodeNull();
    
    <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value);
    
    void encodeShort(short value);
    
    void encodeString(String value);
    
    void flush();
    
    SerializersModule getSerializersModule();
}
