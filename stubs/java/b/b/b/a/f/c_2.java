// Stand-in for the Play services Task API interface OnCompleteListener.
package b.b.b.a.f;

public interface c_2<TResult> {
    void a(h<TResult> task);
}
