#!/usr/bin/env python3
"""Writes one small R.java per AAR package: only the symbols listed in that AAR's R.txt, with the
final ids taken from the app's R.txt (aapt --output-text-symbols). Replaces aapt --extra-packages,
which copies every resource into every package (here 35 x 2.4 MB of source).
The module packages named in src/build/modules.txt get an R whose classes extend the app's, so
that their code reads the one resource table under its own package name.
Usage: lib_r.py <app R.txt> <out dir> <app package> <aar dir>..."""
import os, re, sys

app_txt, out, app_pkg, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
final = {}  # (type, name) -> (javatype, value)
for line in open(app_txt):
    jt, typ, name, val = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (jt, val)

by_pkg = {}
for d in aar_dirs:
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg == app_pkg:
        continue
    syms = by_pkg.setdefault(pkg, set())
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) >= 3:
            syms.add((parts[1], parts[2]))

missing = 0
for pkg, syms in sorted(by_pkg.items()):
    types = {}
    for typ, name in sorted(syms):
        if (typ, name) not in final:
            missing += 1  # e.g. only defined in a dropped values-v31 dir
            continue
        jt, val = final[(typ, name)]
        types.setdefault(typ, []).append(f'    public static final {jt} {name} = {val};')
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, fields in types.items():
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
print(f'lib_r: {len(by_pkg)} library R classes, {missing} symbols not in the app R.txt (skipped)')

types = sorted({typ for typ, _ in final})
modules = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'modules.txt')
for pkg in open(modules).read().split():
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ in types:
            f.write(f'  public static final class {typ} extends {app_pkg}.R.{typ} {{}}\n')
        f.write('}\n')
