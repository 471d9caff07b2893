/*
 * Declares the top-level reading side of a decoder. Single values are read directly, while
 * beginStructure hands back an ElementDecoder that reads a structure element by element.
 */
package app.codec;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ValueDecoder {
    /**
     * A structure's elements are read through the returned ElementDecoder, not through the
     * primitive readers on this interface.
     */
    ElementDecoder beginStructure(SerialDescriptor descriptor);
    
    boolean decodeBoolean();
    
    byte decodeByte();
    
    char decodeChar();
    
    double decodeDouble();
    
    int decodeEnum(SerialDescriptor enumDescriptor);
    
    float decodeFloat();
    
    int decodeInt();
    
    ValueDecoder decodeInline(SerialDescriptor descriptor);
    
    long decodeLong();
    
    boolean decodeNotNullMark();
    
    short decodeShort();
    
    <T> T decodeSerializableValue(DeserializationStrategy<T> deserializer);
    
    String decodeString();
    
    void decodeUnit();
}
