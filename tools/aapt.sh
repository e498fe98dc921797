#!/usr/bin/env bash
# Compiles the app's resources and each unpacked AAR's res/ with aapt2 and links them against Debian's
# framework-res.apk. Writes target/app.ap_ (for Robolectric) and the libraries' R classes. The ids
# given by the first commit's R.java files are kept with --stable-ids; those R.java files are
# compiled as they are, so aapt2's copies of their packages are dropped.
# The app's own resources are linked last, as an overlay, so that they override the libraries' as on Android.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aapt
rsrc=target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out" "$rsrc"
mkdir -p "$out/compiled" "$rsrc"

# Stable ids: every field of every R.java in the tree, as pkg:type/name = 0x7f...
find src/main/java -name R.java -print0 | xargs -0 awk '
  /static final class +[a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); next }
  /static final +int +[A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
    if (type == "styleable") next
    line = $0; sub(/.*static final +int +/, "", line); sub(/;.*/, "", line)
    split(line, kv, / *= */)
    value = kv[2]
    if (value !~ /^0x/) value = sprintf("0x%08x", value + 0)
    print "com.garnelia.pdfviewer:" type "/" kv[1] " = " value
  }' | sort -u > "$out/stable-ids.txt"

libs=()
packages=()
for aar in target/aar/*/; do
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    name=$(basename "$aar")
    aapt2 compile --dir "$aar/res" -o "$out/compiled/$name.zip"
    libs+=(-R "$out/compiled/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$out/compiled/app.zip"

# com.lxj.xpopup: the attach-popup library is a replacement in stubs/ with no resources of its own, but the
# adapters read their ids through its R class.
packages+=(com.lxj.xpopup)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -o target/app.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  --stable-ids "$out/stable-ids.txt" --java "$rsrc" --extra-packages "$extra" --auto-add-overlay \
  --no-version-vectors "${libs[@]}" -R "$out/compiled/app.zip"

# The first commit holds these R classes itself.
for own in $(find src/main/java -name R.java); do
  rm -f "$rsrc/${own#src/main/java/}"
done
