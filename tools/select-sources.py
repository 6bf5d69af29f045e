#!/usr/bin/env python3
"""Links the files of src/main/java that a module compiles into one folder, for kotlinc and javac.

usage: select-sources.py <src/main/java> <out dir> <kept-out.txt> <roots> [<try> [<try-out file>]]
  roots: comma-separated folders of src/main/java that the module owns (e.g. com/evtetec,com/solrotix)
  kept-out.txt: one path or glob a line (`*` spans folders), then at least two spaces and the reason;
                `#` starts a comment. A file that a line matches stays out of the build; a line that starts
                with `!` brings the files it matches back in (the last matching line decides).
  try: comma-separated globs that come in although kept-out.txt names them (a part's trial compile).
  try-out file: paths, one a line, that stay out all the same (tools/fixpoint.py).
Prints how many files came in and how many stay out.
"""
import fnmatch, os, shutil, sys

src, out, kept, roots = sys.argv[1:5]
tries = [t for t in (sys.argv[5] if len(sys.argv) > 5 else '').split(',') if t.strip()]
tryout = set()
if len(sys.argv) > 6 and os.path.isfile(sys.argv[6]):
    tryout = {l.strip() for l in open(sys.argv[6], encoding='utf-8') if l.strip()}
patterns = []
for line in open(kept, encoding='utf-8'):
    line = line.split('#', 1)[0].rstrip()
    if line.strip():
        patterns.append(line.split('  ', 1)[0].strip())

shutil.rmtree(out, ignore_errors=True)
came = stayed = 0
for root in roots.split(','):
    for d, _, files in os.walk(os.path.join(src, root)):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.relpath(os.path.join(d, f), src)
            kept_out = False
            for k in patterns:
                if fnmatch.fnmatchcase(p, k.lstrip('!')):
                    kept_out = not k.startswith('!')
            if p not in tryout and (any(fnmatch.fnmatchcase(p, t) for t in tries) or not kept_out):
                target = os.path.join(out, p)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(d, f)), target)
                came += 1
            else:
                stayed += 1
print(f'select-sources: {came} files in, {stayed} kept out ({kept})')
