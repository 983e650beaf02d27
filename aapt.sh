#!/bin/sh
# Run by pom.xml (antrun, generate-sources) in target/: Maven puts no AAR on a class path, so each
# unzipped AAR's jars go into the class output, and aapt makes R for the app and its libraries
# from the app's resources and the AARs' resources.
# Arguments: project dir, generated-sources dir, extra packages.
set -e
base=$1; gen=$2; packages=$3
for d in aarx/*; do
    case $d in *androidx.test.*) out=test-classes ;; *) out=classes ;; esac
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f $j ]; then unzip -q -o $j -d $out; fi
    done
    n=$(basename $d)
    # androidx core and appcompat hold every name of these two, and the two sets clash
    case $n in com.android.support.support-compat|com.android.support.appcompat-v7) continue ;; esac
    if [ ! -d $d/res ] || [ -z "$(ls $d/res)" ]; then continue; fi
    rm -rf aarres/$n; mkdir -p aarres; cp -r $d/res aarres/$n
    # this aapt rejects <id name=.../> in values
    grep -rl '<id name' aarres/$n | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
done
res="-S $base/src/main/res"
for r in aarres/*; do res="$res -S $r"; done
aapt package -f -m --auto-add-overlay -M $base/src/main/AndroidManifest.xml $res -A $base/src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $gen --extra-packages $packages -F resources.ap_
