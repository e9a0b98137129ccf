// library parts of ActivityComponentImpl that can't compile here: Guava's presized ImmutableMap.Builder constructor and CollectPreconditions check (package-private; builderWithExpectedSize stands in their place) and the unserved config.Constants read; left out of the build
package app.di;

import com.google.common.collect.ImmutableMap;

import checks.CollectionChecks;

import config.Constants;

final class ActivityComponentImplLibraryParts {
    static ImmutableMap.Builder viewModelKeysBuilder() {
        CollectionChecks.checkNonnegative(16, "expectedSize");
        ImmutableMap.Builder builder = new ImmutableMap.Builder(16);
        int mode = Constants.mode;
        return builder;
    }
}
