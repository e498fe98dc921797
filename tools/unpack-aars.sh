#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<group>_<artifact>,
# so that its classes.jar reaches the class paths (profile aar-classes in pom.xml) and its res/ reaches aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
for aar in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    touch "$dir/AndroidManifest.xml"
  fi
done
