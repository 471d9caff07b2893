// Stand-in for the Mobile Ads SDK's mobile ads settings manager interface (R8 name g1_2); the ads SDK is not served here.
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.v10;

import java.util.List;

public interface g1_2 extends IInterface {
    void k();

    void j3(float volume);

    void w0(String value);

    void s5(boolean value);

    void R1(IObjectWrapper wrapper, String value);

    void f3(IObjectWrapper wrapper, String value);

    float c();

    boolean q();

    String e();

    void q0(String value);

    void x3(v10 adapterCreator);

    void E2(iz callback);

    List i();

    void G4(o3_2 config);

    void g();

    void d5(q1_2 listener);

    void e0(boolean value);

    void a0(String value);
}
