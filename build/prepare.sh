#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, links the resources with
# Debian's aapt (writes R for every package whose R the code uses, and the .ap_ Robolectric reads) and lays out
# the source tree that is compiled: src/main/java less the files named in build/left-out.txt, plus stubs/libs.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-res $T/generated-sources/r $T/included-sources
mkdir -p $T/aar $T/aar-res $T/generated-sources/r $T/classes $T/test-classes $T/included-sources

# 1. AARs: classes.jar and libs/*.jar onto the class path, res/ into aapt
unpack() { # aar, classes dir
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar); d=$T/aar/$name
  mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$dest" && jar xf "$OLDPWD/$j" && rm -rf META-INF/MANIFEST.MF)
  done
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    mkdir -p $T/aar-res/$name && mv "$d/res" $T/aar-res/$name/res
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> $T/aar/packages.txt
  fi
}
: > $T/aar/packages.txt
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
# arouter-api, barcodescanner and Paho's Android service still call the old support library: point them at AndroidX
(cd $T/classes && jar xf ../plugins/paho-android-service.jar org)
java -cp $T/plugins/asm.jar:$T/plugins/asm-commons.jar build/Jetify.java $T/classes/com/alibaba/android/arouter $T/classes/me/dm7 \
  $T/classes/org/eclipse/paho/android
# umeng common, built for Android, has Java 7 class files without the stack map frames the JVM requires of them:
# a copy first on the class path marked Java 6, which the JVM verifies without frames
rm -rf $T/umeng && mkdir -p $T/umeng && (cd $T/umeng && jar xf ../plugins/umeng-common.jar com org)
find $T/umeng -name '*.class' -exec sh -c 'for f; do printf "\062" | dd of="$f" bs=1 seek=7 conv=notrunc status=none; done' _ {} +
cp -r $T/umeng/. $T/classes/

# 2. The sources that are compiled
grep -v '^\s*\(#\|$\)' build/left-out.txt | sed 's/\s.*//' > $T/left-out.lst || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.lst
grep -vxFf $T/left-out.lst $T/all-sources.lst > $T/included.lst || true
(cd src/main/java && cp --parents $(cat ../../../$T/included.lst) ../../../$T/included-sources/)
# stand-ins of libraries that no registry serves (stubs/libs, README: Stand-ins)
[ -d stubs/libs ] && cp -r stubs/libs/. $T/included-sources/

# 3. Own packages whose R (or R2) the code uses: imported, fully qualified, or the file's own package
{
  grep -rhoE '^import +[a-z][A-Za-z0-9_.]*\.R2?\b' $T/included-sources | sed -E 's/^import +//; s/\.R2?$//'
  grep -rhoE '\b(com|cn)\.[a-z][A-Za-z0-9_.]*\.R\.[a-z]+\.' $T/included-sources | sed -E 's/\.R\.[a-z]+\.$//'
  for f in $(grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|color|drawable|mipmap|style|dimen|anim|raw|menu|styleable|array|attr|xml)\.' $T/included-sources); do
    grep -qE '^import +[a-z][A-Za-z0-9_.]*\.R;?\s*$' "$f" || sed -nE 's/^package +([A-Za-z0-9_.]+).*/\1/p' "$f" | head -1
  done
  cat $T/aar/packages.txt
} | sort -u | grep -vx 'com.quanorio.owner' > $T/aar/extra-packages.txt

# 4. Link the resources
RES=(-S src/main/res)
for r in $T/aar-res/*/res; do RES+=(-S "$r"); done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(paste -sd: $T/aar/extra-packages.txt)" \
  -F $T/resources.ap_

# ButterKnife's R2 is a copy of R
for p in $(grep -rhoE '^import +[a-z][A-Za-z0-9_.]*\.R2$' $T/included-sources | sed -E 's/^import +//; s/\.R2$//' | sort -u); do
  d=$T/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
echo "prepare: $(wc -l < $T/included.lst) source files compiled, $(wc -l < $T/left-out.lst) left out"
