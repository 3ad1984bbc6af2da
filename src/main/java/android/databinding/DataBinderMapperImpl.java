/*
 * Empty mapper; only code in this package can create it, since the constructor is package-private.
 */
package android.databinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  DataBinderMapperImpl() {
  }
}
