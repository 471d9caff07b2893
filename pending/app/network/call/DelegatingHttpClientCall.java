package app.network.call;

import cg.k_2;

import io.ktor.utils.io.e_2;
import io.ktor.utils.io.l_2;

import ke.b_2;

import tf.f_2;

import ve.c_2;

import ye.m_2;
import ye.w_2;
import ye.x_2;

/**
 * Response wrapper that supplies its own call and content channel. Everything else is forwarded to
 * the delegate, so the body can be swapped while the metadata is kept.
 */
public final class DelegatingHttpClientCall extends c_2 {
    public final b_2 call;
    public final l_2 content;
    public final c_2 delegate;
    public final f_2 attributes;
    
    public DelegatingHttpClientCall(b_2 call, e_2 content, c_2 delegate) {
        k_2.e("call", call);
        this.call = call;
        this.content = content;
        this.delegate = delegate;
        // The attributes are captured once here. Later d() calls return this value and never ask
        // the delegate again.
        this.attributes = delegate.d();
    }
    
    @Override
    public final b_2 b() {
        return call;
    }
    
    @Override
    public final l_2 c() {
        return content;
    }
    
    @Override
    public final gf.b_2 e() {
        return delegate.e();
    }
    
    @Override
    public final gf.b_2 f() {
        return delegate.f();
    }
    
    @Override
    public final m_2 a() {
        return delegate.a();
    }
    
    @Override
    public final x_2 g() {
        return delegate.g();
    }
    
    @Override
    public final w_2 h() {
        return delegate.h();
    }
    
    @Override
    public final f_2 d() {
        return attributes;
    }
}
