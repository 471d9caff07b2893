package app.codec;

import qg.p_2;

import rg.e_2;
import rg.f_2;

import tg.f0_2;

import ug.n_2;

import vg.z_2;

public interface ValueEncoder {
    /**
     * Both begin methods return the encoder for the nested elements. The structure is finished
     * through that encoder, not through this one.
     */
    n_2 beginCollection(e_2 descriptor);
    
    n_2 beginStructure(e_2 descriptor);
    
    void encodeBoolean(boolean value);
    
    void encodeByte(byte value);
    
    void encodeChar(char value);
    
    void encodeDouble(double value);
    
    /**
     * An enum is passed as its index within the enum descriptor.
     */
    void encodeEnumElement(f_2 enumDescriptor, int index);
    
    void encodeFloat(float value);
    
    z_2 encodeInline(f0_2 descriptor);
    
    void encodeInt(int value);
    
    void encodeLong(long value);
    
    void encodeNull();
    
    <T> void encodeSerializableValue(p_2<? super T> serializer, T value);
    
    void encodeShort(short value);
    
    void encodeString(String value);
    
    void flush();
    
    b1.c_2 getSerializersModule();
}
