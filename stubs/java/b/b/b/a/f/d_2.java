// Stand-in for the Play services Task API interface OnFailureListener.
package b.b.b.a.f;

public interface d_2 {
    void a(Exception e);
}
