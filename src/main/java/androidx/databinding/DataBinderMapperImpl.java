/*
 * Merged data binding mapper that adds the app package's generated mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.co.dalrino.buddy.DataBinderMapperImpl());
  }
}
