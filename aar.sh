#!/bin/sh
# Run by exec-maven-plugin after copy-dependencies put the AARs in target/aar/<scope>/.
# compile-scope AAR classes -> target/classes, test-scope AAR classes -> target/test-classes;
# app + library res -> target/app.ap_ (binary resources for Robolectric) and R classes -> target/classes.
set -e
command -v aapt >/dev/null || { echo "aar.sh: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=target; S=; P=
mkdir -p $T/classes $T/test-classes $T/gen $T/aarx
for f in $T/aar/*/*.aar; do
  d=$T/aarx/$(basename $f .aar); unzip -qo $f -d $d
  case $f in */test/*) unzip -qo $d/classes.jar -d $T/test-classes; continue;; esac
  unzip -qo $d/classes.jar -d $T/classes
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then   # library has resources: overlay its res, make its R
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/app.ap_ --extra-packages ${P#:}
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
