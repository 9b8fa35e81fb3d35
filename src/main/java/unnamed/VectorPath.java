/*
 * Base type holding a path name, an array of PathDataNode path nodes and a version number. The copy
 * constructor takes the name and runs the other's nodes through PathDataNodes.deepCopy.
 */
package unnamed;

public abstract class VectorPath extends VectorObject {

    public String pathName;
    public PathDataNode[] pathData;
    public int version;

    public VectorPath() {
        this.pathData = null;
        this.version = 0;
    }

    public VectorPath(VectorPath copy) {
        this.pathData = null;
        this.version = 0;
        this.pathName = copy.pathName;
        this.pathData = PathDataNodes.deepCopy(copy.pathData);
    }

    public PathDataNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathDataNode[] pd) {
        // When PathDataNodes.canMorph reports that the arrays do not match, the array is replaced by PathDataNodes.deepCopy(pd).
        // Otherwise the existing node objects are updated in place.
        if (!PathDataNodes.canMorph(this.pathData, pd)) {
            this.pathData = PathDataNodes.deepCopy(pd);
        } else {
            // Same shape: copy the node values in place
            PathDataNode[] npa = this.pathData;
            // The loops index npa by pd's lengths. They rely on both arrays having equal node
            // counts and equal float counts per node whenever PathDataNodes.canMorph returned true.
            for(int i = 0; i < pd.length; ++i) {
                npa[i].a = pd[i].a;
                int j = 0;
                while(true) {
                    float[] src = pd[i].b;
                    if (j >= src.length) {
                        break;
                    }

                    npa[i].b[j] = src[j];
                    ++j;
                }
            }
        }
    }
}
