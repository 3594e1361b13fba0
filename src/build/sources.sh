#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies src/main/java into target/src-main, less the
# first-commit sources that src/build/left-out.txt keeps out of the build for now. A line of that
# list is a path under src/main/java; a line ending in "/" is a whole folder; "#" starts a comment.
set -euo pipefail
BASE="$1"; OUT="$BASE/target/src-main"
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort |
  awk 'NR == FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") out[n++] = $0; next }
       { for (i = 0; i < n; i++)
           if ($0 == out[i] || (out[i] ~ /\/$/ && index($0, out[i]) == 1)) next
         print }' "$BASE/src/build/left-out.txt" - |
  tar -cf - -T - | tar -xf - -C "$OUT"
echo "sources: $(find "$OUT" -type f | wc -l) files compiled, the rest is in src/build/left-out.txt"
