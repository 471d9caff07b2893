package app.codec;

import rg.e_2;
import rg.f_2;

import tg.f0_2;

import qg.b_2;

public interface ValueDecoder {
    /**
     * The returned decoder reads the structure's elements. Finish with its endStructure.
     */
    ElementDecoder beginStructure(e_2 descriptor);
    
    boolean decodeBoolean();
    
    byte decodeByte();
    
    char decodeChar();
    
    double decodeDouble();
    
    int decodeEnum(f_2 enumDescriptor);
    
    float decodeFloat();
    
    int decodeInt();
    
    ValueDecoder decodeInline(f0_2 descriptor);
    
    long decodeLong();
    
    /**
     * False means the next value is null, so no value follows to decode.
     */
    boolean decodeNotNullMark();
    
    short decodeShort();
    
    <T> T decodeSerializableValue(b_2<T> deserializer);
    
    String decodeString();
    
    void decodeUnit();
}
